/*
 * Drives the screen shown after a send-money attempt. It maps a status string and a currency to
 * view actions, analytics events and follow-up loads. showStatus only posts a StatusArgs event,
 * which the base presenter's event dispatch hands to handleStatus. Loads of the KYC status, the
 * wallet account and member levels run on the IO scheduler and deliver results on the Android main
 * thread, and addDisposable tracks each one. The loaded KYC status is also written to the shared
 * SessionStorage, where SendPresenter reads it when a disclaimer asks to verify identity.
 */
package com.solvibex.skrillpayments.v2.ui.send;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.m.e.g.AccountRepository;
import com.fenretia.wallet.risk.domain.repository.KycRepository;
import com.fenretia.wallet.levels.domain.repository.LevelsRepository;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.levels.MemberLevel;
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.levels.a0.LevelMapper;
import app.vip.levels.LevelsInfo;
import com.solvibex.skrillpayments.v2.ui.levels.y.MemberLevelResult;
import com.solvibex.skrillpayments.v2.ui.send.f3.FeatureFlags;
import com.solvibex.skrillpayments.views.KycAddressPresenterApi;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.OnBackPressedProcessor;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import java.util.List;

public class SendMoneyStatusPresenter extends BasePresenter<SendMoneyStatusView> implements SendMoneyStatusContract {

    private final KycRepository kycRepository;

    private final LevelsRepository levelRepository;

    private final AccountRepository walletRepository;

    private final FeatureFlags featureFlags;

    /**
     * Session-wide storage, used here only to publish the KYC status loaded in loadKycStatus.
     */
    private final SessionStorage kycCache;

    private final LevelMapper levelMapper;

    /**
     * Serves two roles: it opens the verification screen for the KYC status, and it supplies the
     * back-press events subscribed in onViewStarted.
     */
    private final OnBackPressedProcessor navigator;

    SendMoneyStatusPresenter(SendMoneyStatusDependencies dependencies) {
        super(dependencies.view());
        this.kycRepository = dependencies.kycRepository();
        this.kycCache = dependencies.kycCache();
        this.navigator = dependencies.navigator();
        this.walletRepository = dependencies.walletRepository();
        this.levelMapper = dependencies.levelMapper();
        this.levelRepository = dependencies.levelRepository();
        this.featureFlags = dependencies.featureFlags();

        // Links StatusArgs events posted by showStatus to handleStatus.
        registerEventHandler(StatusArgs.class, this::handleStatusArgs);
    }

    @Override
    public void onResultCode(int resultCode) {
        final MvpPresenter.ViewAction<SendMoneyStatusView> viewAction;
        switch (resultCode) {
            case 1:
                viewAction = SendMoneyStatusView::showSendForm;
                break;
            case 2:
                viewAction = SendMoneyStatusView::closeSendFlow;
                break;
            default:
                return;
        }

        runOnView(viewAction);
    }

    @Override
    public void onCurrencySelected(String status, @NonNull Currency currency) {
        if ("KYC".equals(status)) {
            navigator.openTaldaVik();
        } else {
            final MvpPresenter.ViewAction<SendMoneyStatusView> viewAction = currency.isCrypto()
                    ? SendMoneyStatusView::returnToCryptoSend
                    : SendMoneyStatusView::returnToFiatSend;
            runOnView(viewAction);
        }

    }

    @Override
    public void showStatus(@NonNull String status, @NonNull Currency currency) {
        postEvent(new StatusArgs(status, currency));
    }

    @Override
    public void onStatusDismissed(@NonNull String status) {
        if ("KYC".equals(status) || "SOMETHING_WENT_WRONG".equals(status)) {
            runOnView(sendMoneyStatusView -> {
                sendMoneyStatusView.clearStatusState();
                sendMoneyStatusView.resetState();
            });
        }

        loadWalletAccount();
    }

    @Override
    public void onMemberLevelResult(@Nullable MemberLevelResult memberLevelResult) {
        if (memberLevelResult != null) {
            runOnView(view -> view.showMemberLevel(memberLevelResult.getLevel(), 2));
        }
    }

    @Override
    public void onLevelChanged(@Nullable LevelsInfo levelsInfo, @Nullable String currencyId) {
        if (levelsInfo != null && MemberLevel.BASE.equals(levelsInfo.getLevel())) {
            final List<KycAddressPresenterApi> levels = levelMapper.toLevels(levelsInfo);
            loadLevels(levels, currencyId);
        }
    }

    @Override
    public void trackStatus(String status) {
        String event;
        switch (status) {
            case "SOMETHING_WENT_WRONG":
            case "RECIPIENT_ACCOUNT_LOCKED":
                event = "send_money_failure";
                break;
            case "KYC":
                event = "send_money_failure_kyc_needed";
                break;
            case "SUCCESS":
                event = "send_money_success";
                break;
            case "PENDING_TRANSACTION_WITH_LINK":
                event = "send_money_share_rm_link_shown_with_link";
                break;
            default:
                return;
        }
        trackEvent(event);
    }

    @Override
    public void onStatusShown(String status, boolean shouldReloadAccount) {
        if (!status.equals("SUCCESS") && !status.equals("SUCCESS_KYC") && !status.equals("SUCCESS_ADD_MONEY") && !status.equals("SUCCESS_EXPLORE_LEVELS")
                && !status.equals("SOMETHING_WENT_WRONG") && !status.equals("RECIPIENT_ACCOUNT_LOCKED")) {
            return;
        }
        if (shouldReloadAccount) {
            runOnView(MvpView::showProgress);
            addDisposable(walletRepository.getDefaultAccount()
                    .flatMap(this::persistAccount)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::showAccount, this::handleError));
        } else {
            runOnView(SendMoneyStatusView::showSendForm);
        }
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner lifecycleOwner) {
        super.onViewStarted(lifecycleOwner);

        addDisposable(navigator.backPressedEvents()
                .subscribe(this::closeIfTrue));
    }

    /**
     * Used for the KYC and SUCCESS_KYC statuses. Progress is shown here and hidden again in
     * showKycStatus on success; errors go to handleError.
     */
    private void loadKycStatus() {
        runOnView(MvpView::showProgress);

        addDisposable(kycRepository.getKycStatus()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showKycStatus, this::handleError));
    }

    /**
     * Reads the selected account, not the default one used in onStatusShown. doAfterTerminate runs
     * showProgress, which hides the progress indicator after either success or error.
     */
    private void loadWalletAccount() {
        runOnView(MvpView::showProgress);

        addDisposable(walletRepository.getSelectedAccount()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(this::showProgress)
                .subscribe(this::showAccountCurrency, this::handleError));
    }

    /**
     * Requests levels with MemberLevel.TRUE. A failure is not routed to handleError:
     * showLevelError still shows the mapped levels with a null result, so the view gets the list
     * either way.
     */
    private void loadLevels(List<KycAddressPresenterApi> level, String currencyId) {
        addDisposable(levelRepository.getLevels(MemberLevel.TRUE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(memberLevelResult -> showLevelResult(level, currencyId, memberLevelResult),
                        error -> showLevelError(level, currencyId, error)));
    }

    /**
     * Saves the account as a side step inside the flatMap and passes the same account on, so
     * showAccount receives the account that was just stored.
     */
    private SingleSource persistAccount(WalletAccount account) throws Exception {
        walletRepository.saveAccount(account);

        return Single.just(account);
    }

    /**
     * Registered in the constructor only for StatusArgs.class, which is why the cast holds.
     */
    private void handleStatusArgs(Object statusArgs) throws Exception {
        handleStatus(((StatusArgs) statusArgs));
    }

    private void showLevelResult(List<KycAddressPresenterApi> level, String currencyId, MemberLevelResult memberLevelResult) throws Exception {
        runOnView(view -> view.showLevels(memberLevelResult, level, currencyId));
    }

    private void showLevelError(List<KycAddressPresenterApi> level, String currencyId, Throwable t) throws Exception {
        runOnView(view -> view.showLevels(null, level, currencyId));
    }

    /**
     * The currency is shown before progress is hidden; showAccount below uses the opposite order.
     */
    private void showAccountCurrency(WalletAccount account) throws Exception {
        runOnView(sendMoneyStatusView -> {
            sendMoneyStatusView.showAccountCurrency(account.getCurrency());
            sendMoneyStatusView.hideProgress();
        });
    }

    private void showAccount(WalletAccount account) throws Exception {
        runOnView(sendMoneyStatusView -> {
            sendMoneyStatusView.hideProgress();
            sendMoneyStatusView.showAccount(account);
        });
    }

    /**
     * Calls hideProgress on the view; loadWalletAccount runs it once the account request ends.
     */
    private void showProgress() throws Exception {
        runOnView(MvpView::hideProgress);
    }

    /**
     * Boolean.TRUE.equals treats null as false, so a null event shows the content instead of
     * closing the screen.
     */
    private void closeIfTrue(Boolean doClose) throws Exception {
        final MvpPresenter.ViewAction<SendMoneyStatusView> viewAction;
        if (Boolean.TRUE.equals(doClose)) {
            viewAction = SendMoneyStatusView::close;
        } else {
            viewAction = SendMoneyStatusView::showContent;
        }

        runOnView(viewAction);
    }

    private void showKycStatus(KycStatus kycStatus) throws Exception {
        runOnView(sendMoneyStatusView -> {
            sendMoneyStatusView.hideProgress();
            sendMoneyStatusView.showKycState(kycStatus);
        });

        // This is the SessionStorage KYC status. SendPresenter reads it from SessionStorage before
        // startTaldaVik and only logs an error when it is null.
        kycCache.setKycStatus(kycStatus);
    }

    /**
     * Each listed status picks one view action, which runs at the end. KYC and SUCCESS_KYC instead
     * start a KYC load and return, and unknown statuses do nothing. SUCCESS and
     * SOMETHING_WENT_WRONG each log their own event, then choose the feature or non-feature status
     * view from featureFlags.isEnabled(). RECIPIENT_ACCOUNT_LOCKED returns to the send screen that
     * matches the currency.
     */
    private void handleStatus(StatusArgs args) {
        final MvpPresenter.ViewAction<SendMoneyStatusView> viewAction;
        final String status = args.status;
        switch (status) {
            case "SOMETHING_WENT_WRONG":
                trackEvent("send_money_failure_try_again");
                viewAction = featureFlags.isEnabled()
                        ? SendMoneyStatusView::showStatusWithFeature
                        : SendMoneyStatusView::showStatusWithoutFeature;
                break;
            case "RECIPIENT_ACCOUNT_LOCKED":
                viewAction = args.currency.isCrypto()
                        ? SendMoneyStatusView::returnToCryptoSend
                        : SendMoneyStatusView::returnToFiatSend;
                break;
            case "PENDING_TRANSACTION_WITH_LINK":
                trackEvent("send_money_rm_link_shared");
                viewAction = (sendMoneyStatusView) -> sendMoneyStatusView.showRmLinkShare(1);
                break;
            case "PENDING_TRANSACTION_WITHOUT_LINK":
                viewAction = SendMoneyStatusView::showSendForm;
                break;
            case "SUCCESS_KYC":
            case "KYC":
                loadKycStatus();
                return;
            case "SUCCESS":
                trackEvent("send_money_success_send_again");
                viewAction = featureFlags.isEnabled()
                        ? SendMoneyStatusView::showStatusWithFeature
                        : SendMoneyStatusView::showStatusWithoutFeature;
                break;
            case "SUCCESS_ADD_MONEY":
                viewAction = SendMoneyStatusView::showAddMoney;
                break;
            case "SUCCESS_EXPLORE_LEVELS":
                viewAction = sendMoneyStatusView -> sendMoneyStatusView.openLevels(2);
                break;
            default:
                return;
        }

        runOnView(viewAction);
    }

    /**
     * Builds an event that carries only its name and logs it on the base presenter's tracker.
     */
    private void trackEvent(@NonNull final String eventName) {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setName(eventName);
        tracker.logEvent(builder.build());
    }

    /**
     * Carries the status and currency from showStatus to handleStatus; the currency is read only
     * for RECIPIENT_ACCOUNT_LOCKED.
     */
    private static class StatusArgs {

        String status;
        Currency currency;

        StatusArgs(@NonNull String status, @NonNull Currency fenreTiaAccount) {
            this.status = status;
            this.currency = fenreTiaAccount;
        }
    }
}
