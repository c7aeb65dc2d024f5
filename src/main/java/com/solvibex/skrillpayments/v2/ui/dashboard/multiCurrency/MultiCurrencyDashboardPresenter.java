/*
 * Drives the multi-currency dashboard screen: it turns tab, navigation, card-message and
 * activity-result events into view actions, run through ifViewAttached or on getViewOrThrow.
 * Account data is loaded by loadAccounts, which feeds the loaded user data through a fixed chain
 * of store, display, restriction-check, currency-save and prepaid-card steps. Typed failures from
 * that chain are mapped to specific error views by handleError. Repository reads run on the io
 * scheduler, and their results come back on the main thread before the view is touched. The
 * ppcDepositPending flag is the only mutable state: a 667 activity result sets it, navigateTo
 * reads it to pick the deposit tab, and onDetached clears it.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.AppPreferences;
import com.solvibex.skrillpayments.core.data.repository.AccountRepository;
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository;
import com.solvibex.skrillpayments.core.interactor.CheckCustomerRestrictionsInteractor;
import com.solvibex.skrillpayments.core.interactor.LoadInAppUserDataInteractor;
import com.solvibex.skrillpayments.core.interactor.StoreCustomerInitialDataInteractor;
import com.solvibex.skrillpayments.core.interactor.StorePrepaidCardInitialDataInteractor;
import com.solvibex.skrillpayments.core.interactor.notification.NotificationSetupInteractor;
import analytics.AnalyticsHub;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.DashboardCardMessageInfo;
import com.solvibex.skrillpayments.v2.data.model.me.CustomerComposite;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.dashboard.PrepaidCardLauncher;
import com.solvibex.skrillpayments.v2.ui.deposit.DepositAccessChecker;
import com.solvibex.skrillpayments.v2.ui.kyc.KycStatusHelper;
import com.solvibex.skrillpayments.v2.ui.litedashboard.LiteDashboardFlags;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.PrepaidCardHelper;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.PrepaidCardStep;
import app.prepaidcard.PendingOobAuthUiModel;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.OnBackPressedProcessor;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Extends the carousel base presenter, which supplies walletAccountRepository;
 * walletAccountRepository2 holds the same constructor argument under a second field.
 */
public class MultiCurrencyDashboardPresenter extends WalletAccountCarouselPresenterImpl<MultiCurrencyDashboardView> implements MultiCurrencyDashboardContract {

    private final SessionStorage customerRepository;
    private final RemoteConfigRepository featureConfig;
    private final AppPreferences appSettings;
    private final NotificationSetupInteractor notificationSetupInteractor;
    private final LoadInAppUserDataInteractor loadInAppUserDataInteractor;
    private final StoreCustomerInitialDataInteractor storeCustomerInitialDataInteractor;
    private final CheckCustomerRestrictionsInteractor checkCustomerRestrictionsInteractor;
    private final StorePrepaidCardInitialDataInteractor storePrepaidCardInitialDataInteractor;
    private final OnBackPressedProcessor onBackPressedProcessor;
    private final AccountRepository walletAccountRepository2;
    private final KycStatusHelper kycStatusHelper;
    private final PrepaidCardHelper prepaidCardHelper;
    private final LiteDashboardFlags liteDashboardFlags;

    /**
     * Set only when an activity result with request code 667 arrives with RESULT_OK. While it is
     * true, navigating to the deposit item selects tab 1 instead of the last selected tab. It is
     * reset in onDetached, so it does not outlive the attached view.
     */
    private boolean ppcDepositPending = false;

    MultiCurrencyDashboardPresenter(@NonNull AnalyticsHub tracker,
                                    @NonNull AccountRepository walletAccountRepository2,
                                    @NonNull AppPreferences appSettings,
                                    @NonNull SessionStorage customerRepository,
                                    @NonNull RemoteConfigRepository featureConfig,
                                    @NonNull NotificationSetupInteractor notificationSetupInteractor,
                                    @NonNull LoadInAppUserDataInteractor loadInAppUserDataInteractor,
                                    @NonNull StoreCustomerInitialDataInteractor storeCustomerInitialDataInteractor,
                                    @NonNull CheckCustomerRestrictionsInteractor checkCustomerRestrictionsInteractor,
                                    @NonNull StorePrepaidCardInitialDataInteractor storePrepaidCardInitialDataInteractor,
                                    @NonNull KycStatusHelper kycStatusHelper,
                                    @NonNull OnBackPressedProcessor onBackPressedProcessor,
                                    @NonNull PrepaidCardHelper prepaidCardHelper,
                                    @NonNull LiteDashboardFlags liteDashboardFlags) {
        // The same repository goes to the base class as walletAccountRepository and is also stored
        // below as walletAccountRepository2; different methods here use each name.
        super(tracker, walletAccountRepository2);
        this.appSettings = appSettings;
        this.customerRepository = customerRepository;
        this.onBackPressedProcessor = onBackPressedProcessor;
        this.featureConfig = featureConfig;
        this.walletAccountRepository2 = walletAccountRepository2;
        this.notificationSetupInteractor = notificationSetupInteractor;
        this.loadInAppUserDataInteractor = loadInAppUserDataInteractor;
        this.storeCustomerInitialDataInteractor = storeCustomerInitialDataInteractor;
        this.checkCustomerRestrictionsInteractor = checkCustomerRestrictionsInteractor;
        this.storePrepaidCardInitialDataInteractor = storePrepaidCardInitialDataInteractor;
        this.kycStatusHelper = kycStatusHelper;
        this.prepaidCardHelper = prepaidCardHelper;
        this.liteDashboardFlags = liteDashboardFlags;
    }

    @Override
    public void onDetached() {
        super.onDetached();
        ppcDepositPending = false;
    }

    @Override
    public void openDeposit() {
        getViewOrThrow().navigateToTab(R.id.action_deposit);
    }

    @Override
    public void openProfile() {
        trackEvent("dashboard_view_profile_btn_tap");
        getViewOrThrow().openProfileScreen();
    }

    @Override
    public void onTabSelected(int position) {
        // Position 3 opens the carousel tab, but only if a view is attached. Any other position is
        // forwarded to the back-pressed processor, whose events reach onCloseRequested through the
        // subscription made in onReady.
        switch (position) {
            case 3:
                ifViewAttached(MultiCurrencyDashboardView::openCarouselTab);
                break;
            default:
                onBackPressedProcessor.process();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Successful results go to handleActivityResult for every request code. For any other
        // result code, only request 1 with data is handled: a cancel still navigates to the tab
        // named in the extra, defaulting to the dashboard. The reload extra is checked whatever
        // the result code is, and it clears the account cache and reloads.
        if (resultCode == Activity.RESULT_OK) {
            handleActivityResult(requestCode, data);
        } else if (requestCode == 1 && data != null) {
            if (resultCode == Activity.RESULT_CANCELED) {
                int navigationItem = data.getIntExtra("LightAccountHelper#NAVIGATION_ITEM_EXTRA", R.id.action_dashboard);
                ifViewAttached(view -> view.navigateToTab(navigationItem));
            }
            if (data.getBooleanExtra("LightAccountHelper#EXTRA_RELOAD_ACCOUNTS", false)) {
                reloadAccounts();
            }
        }
    }

    @Override
    public void openCardOrCarousel() {
        // The migrated card view is chosen when the stored prepaid-card status has a migrated
        // card, or whenever the feature flag is off, whatever the status. Only with the flag on
        // and no migrated card is the simple card opened; for example, a null status with the flag
        // on gives openSimpleCard.
        final MvpPresenter.ViewAction<MultiCurrencyDashboardView> action =
                customerRepository.getPpcStatus() != null && customerRepository.getPpcStatus().getMigratedCard() != null
                        || !appSettings.isFeatureEnabled()
                        ? MultiCurrencyDashboardView::openMigratedCard
                        : MultiCurrencyDashboardView::openSimpleCard;
        ifViewAttached(action);
    }

    @Override
    protected void onReady() {
        super.onReady();
        // Back-press events emit whether the screen should finish, and onCloseRequested either
        // closes the screen or shows the content. The disposable is registered so that it is
        // cleaned up with the presenter's other subscriptions.
        Disposable event = onBackPressedProcessor.events()
                .subscribe(this::onCloseRequested);
        addDisposable(event);
    }

    @Override
    public void openCrypto() {
        getViewOrThrow().navigateToTab(R.id.action_crypto);
    }

    @Override
    public void onNavigationChanged(int navigationItem, int oldItem, int lastSelectedTab) {
        // The deposit is marked as shown unless the move is from dashboard to dashboard, or from
        // deposit to dashboard while the deposit flag is not PPC_SKIP_DEPOSIT. For example, going
        // to send from the dashboard marks it, while going to the dashboard from deposit does not.
        if (shouldNavigateAway(navigationItem, oldItem)) {
            liteDashboardFlags.markDepositShown();
        }
        // Takes only the first account emission, and fails with an error if none arrives. It then
        // navigates for that account's currency on the main thread, and errors go to the generic
        // handler.
        addDisposable(walletAccountRepository.observeAccountsOnce()
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(walletAccount -> refreshOnAccountChange(navigationItem, lastSelectedTab, walletAccount),
                        this::handleGenericError));
    }

    @Override
    public void onCardAction(@NonNull String action, @Nullable DashboardCardMessageInfo messageInfo) {
        // Maps the card message's action string to a destination, and unknown actions are ignored.
        // Only the link action reads messageInfo; when messageInfo is null, a null URL is passed
        // to the view.
        switch (action) {
            case "open_kyc":
                startTaldaVik();
                break;
            case "open_deposit":
                openDeposit();
                break;
            case "open_exchange":
                openCrypto();
                break;
            case "open_p2p":
                openIxlaFen();
                break;
            case "open_rate_us":
                getViewOrThrow().openRateUs();
                break;
            case "open_levels":
                getViewOrThrow().openLevels();
                break;
            case "open_smt_rate_alerts":
                openRalviLor();
                break;
            case "open_ppc_flow":
                openPrepaidCard();
                break;
            case "open_mobile_number_verification":
                ifViewAttached(MultiCurrencyDashboardView::openMobileVerification);
                break;
            case "OPEN_LINK":
                final String actionUrl = messageInfo != null ? messageInfo.getActionUrl() : null;
                getViewOrThrow().openLink(actionUrl);
                break;
            default:
                break;

        }
    }

    /**
     * Clearing the cache first makes the following load fetch fresh data rather than reuse cached
     * accounts; null is passed as the active currency.
     */
    public void reloadAccounts() {
        walletAccountRepository.clearCache();
        loadAccounts(null);
    }

    @Override
    public void navigateToAccountSelection(@NonNull String currencyId, int navigationItem) {
        // Selects the account in the repository, then looks it up again for its currency. The view
        // is updated only when the account has a currency, and navigateToAccount then uses 0 as
        // the last selected tab.
        selectWalletAccount(currencyId);
        final WalletAccount account = getWalletAccount(currencyId);
        final Currency currency = account.getCurrency();
        if (currency != null) {
            ifViewAttached(view -> view.showCurrency(currency.getId()));
            navigateToAccount(navigationItem, account.getCurrency());
        }
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner owner) {
        super.onViewStarted(owner);
        // Settings are refreshed on every start. After that, the crypto tab is shown either as a
        // normal tab or as the fallback, depending on the stored crypto preference.
        appSettings.refreshSettings();

        if (customerRepository.isCryptoPreferred()) {
            ifViewAttached(view -> view.showTab(R.id.action_crypto));
        } else {
            ifViewAttached(view -> view.showFallbackTab(R.id.action_crypto));
        }
    }

    void navigateToAccount(int navigationItem, @NonNull Currency currency) {
        navigateTo(navigationItem, currency, 0);
    }

    @Override
    public void loadAccounts(@Nullable String activeCurrency) {
        // A pending error stored in the session is consumed once. It is cleared before it is
        // handled, so this call loads nothing and the next call goes on to load.
        final Throwable pendingError = customerRepository.getPendingError();
        if (pendingError != null) {
            customerRepository.setPendingError(null);

            handleError(pendingError);
            return;
        }
        // The loaded user data is fed through buildRefreshChain. The PPC badge is considered only
        // after every step completes, and the first failure stops the chain and goes to
        // handleError.
        addDisposable(loadInAppUserDataInteractor.load(activeCurrency)
                .flatMapCompletable(this::buildRefreshChain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPpcBadge, this::handleError));
    }

    @Override
    public void openPrepaidCard() {
        // The loading view is shown first. launchPrepaidCard hides the progress once the fetched
        // step arrives on the main thread, then starts the flow for that step.
        ifViewAttached(MvpView::showLoadingView);
        addDisposable(prepaidCardHelper.fetch(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startPrepaidFlow, this::handleGenericError)
        );
    }

    @Override
    public void refreshPersonalInfo() {
        // Errors from the refresh are turned into completion, so a failed refresh is silent and
        // never reaches an error handler.
        addDisposable(notificationSetupInteractor.refresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe());
    }

    /**
     * Used as the action for request code 666; the navigation itself goes through openCrypto.
     */
    private void showCryptoTab(MultiCurrencyDashboardView view) {
        openCrypto();
    }

    private void launchPrepaidCard(PrepaidCardStep step, MultiCurrencyDashboardView view) {
        view.hideProgress();
        PrepaidCardLauncher.launch(step, getAnalyticsTracker(), view);
    }

    /**
     * Navigates using the emitted account's currency together with the tab that was selected
     * before the change.
     */
    private void refreshOnAccountChange(int navigationItem, int lastSelectedTab, WalletAccount walletAccount) throws Exception {
        navigateTo(navigationItem, walletAccount.getCurrency(), lastSelectedTab);
    }

    private void startPrepaidFlow(PrepaidCardStep step) throws Exception {
        ifViewAttached(view -> launchPrepaidCard(step, view));
    }

    /**
     * Crypto currencies open the crypto account view, and all other currencies open the fiat view.
     */
    private void onAccountSelected(WalletAccount walletAccount) throws Exception {
        final Currency currency = walletAccount.getCurrency();
        final MvpPresenter.ViewAction<MultiCurrencyDashboardView> openAction = currency.isCrypto()
                ? (view -> view.showCryptoAccount(currency))
                : (view -> view.showFiatAccount(currency));
        ifViewAttached(openAction);
    }

    private void startTaldaVik() {
        // Without a KYC status no intent can be built, so the missing status is recorded as an
        // error and nothing is started. Otherwise the intent from the helper is started for result
        // with request code 10.
        if (customerRepository.getKycStatus() == null) {
            getAnalyticsTracker().recordError(
                    new IllegalArgumentException("Trying to start kyc flow with kyc status == null"));
            return;
        }
        getViewOrThrow().startForResult(kycStatusHelper.createIntent(customerRepository.getKycStatus()), 10);
    }

    private void trackEvent(@NonNull String event) {
        AnalyticsTracker tracker = getAnalyticsTracker();
        // Builds an event that carries only its name and sends it to the shared analytics tracker.
        final AnalyticsEvent analyticsEvent = new AnalyticsEvent.AnalyticsEventBuilder()
                .setEventName(event)
                .build();
        tracker.logEvent(analyticsEvent);
    }

    /**
     * Shows the account name from the update's currency code and the carousel items built from its
     * accounts; nothing happens if no view is attached.
     */
    private void showAccountActions(LoadInAppUserDataInteractor.UserDataUpdate data) throws Exception {
        ifViewAttached(view -> {
            view.showAccountName(data.getCurrencyCode());
            view.showAccountType(CarouselItemFactory.create(data.getAccounts()));
        });
    }

    private void saveAccountCurrency(LoadInAppUserDataInteractor.UserData data) throws Exception {
        walletAccountRepository2.setCurrency(data.getUpdate().getCurrencyCode());
    }

    @NonNull
    private Completable createSyncCompletable(@NonNull LoadInAppUserDataInteractor.UserData data) {
        return storePrepaidCardInitialDataInteractor.store(data.getPrepaidCards());
    }

    /**
     * Checks restrictions for the update's currency. A RestrictionException raised here is mapped
     * by handleError to the transfer error view.
     */
    @NonNull
    private Completable createRefreshCompletable(@NonNull LoadInAppUserDataInteractor.UserData data) {
        return checkCustomerRestrictionsInteractor.check(data.getRestrictions(), data.getUpdate().getCurrencyCode());
    }

    /**
     * Wrapping the save in fromAction defers it until this step of the chain is subscribed, so it
     * runs only after the restriction check succeeds.
     */
    @NonNull
    private Completable createStreamCompletable(@NonNull LoadInAppUserDataInteractor.UserData data) {
        return Completable.fromAction(() -> saveAccountCurrency(data));
    }

    @NonNull
    private Completable createLoadCompletable(@NonNull LoadInAppUserDataInteractor.UserData data) {
        return storeCustomerInitialDataInteractor.store(data.getCustomer(), data.getUpdate().getCurrencyCode());
    }

    /**
     * Deferred the same way, so the account details reach the view only when the chain gets to
     * this step on the main thread.
     */
    @NonNull
    private Completable createBadgeCompletable(@NonNull LoadInAppUserDataInteractor.UserDataUpdate update) {
        return Completable.fromAction(() -> showAccountActions(update));
    }

    /**
     * Only an exact TRUE tracks the close request and finishes the screen; false or null shows the
     * content again.
     */
    private void onCloseRequested(Boolean isShouldFinish) throws Exception {
        if (Boolean.TRUE.equals(isShouldFinish)) {
            getAnalyticsTracker().trackCloseRequest();
            getViewOrThrow().close();
        } else {
            getViewOrThrow().showContent();
        }
    }

    private void handleActivityResult(int requestCode, @Nullable Intent data) {
        // The action stays null for cases that need none, and only a non-null action is run, and
        // only if a view is attached.
        MvpPresenter.ViewAction<MultiCurrencyDashboardView> action = null;

        // Request 1 navigates at once to the tab from the extra, and 40 goes to send. Request 666
        // opens crypto, and 667 goes to deposit and sets ppcDepositPending so the next deposit
        // navigation selects tab 1.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    int navigationItem = data.getIntExtra("LightAccountHelper#NAVIGATION_ITEM_EXTRA", R.id.action_dashboard);
                    ifViewAttached(view -> view.navigateToTab(navigationItem));

                }
                break;
            case 40:
                action = view -> view.navigateToTab(R.id.action_send);
                break;
            case 666: {
                action = view -> showCryptoTab(view);
                break;
            }
            case 667:
                action = view -> view.navigateToTab(R.id.action_deposit);
                ppcDepositPending = true;
                break;
            default:
                break;
        }
        if (action != null) {
            ifViewAttached(action);
        }
    }

    /**
     * Each known exception type carries a reason or UI model that picks a specific error display;
     * any other throwable goes to the generic handler.
     */
    private void handleError(@NonNull Throwable throwable) {
        if (throwable instanceof StoreCustomerInitialDataInteractor.StoreException) {
            showPrepaidError(((StoreCustomerInitialDataInteractor.StoreException) throwable).getReason());
        } else if (throwable instanceof CheckCustomerRestrictionsInteractor.RestrictionException) {
            showTransferError(((CheckCustomerRestrictionsInteractor.RestrictionException) throwable).getReason());
        } else if (throwable instanceof StorePrepaidCardInitialDataInteractor.StorePrepaidCardException) {
            showPrepaidCardError(((StorePrepaidCardInitialDataInteractor.StorePrepaidCardException) throwable).getUiModel());
        } else {
            handleGenericError(throwable);
        }
    }

    /**
     * Returns false only for a move from deposit to dashboard while the deposit flag is not
     * PPC_SKIP_DEPOSIT. shouldNavigateAway combines it with isNavigationChanged.
     */
    private boolean isDepositNavigation(int navigationItem, int oldItem) {
        return navigationItem != R.id.action_dashboard || oldItem != R.id.action_deposit
                || liteDashboardFlags.getDepositFlag() == LiteDashboardFlags.DepositFlag.PPC_SKIP_DEPOSIT;
    }

    /**
     * The badge and its analytics event appear only for a non-null, eligible prepaid-card status.
     */
    private void showPpcBadge() {
        if (customerRepository.getPpcStatus() == null || !customerRepository.getPpcStatus().isEligible()) {
            return;
        }
        trackEvent("dashboard_ppc_badge_show_btn");
        ifViewAttached(MultiCurrencyDashboardView::showPpcBadgeAction);
    }

    /**
     * False only when both the new and the old item are the dashboard.
     */
    private boolean isNavigationChanged(int navigationItem, int oldItem) {
        return navigationItem != R.id.action_dashboard || oldItem != R.id.action_dashboard;
    }

    /**
     * Builds one view action per navigation item, and some branches also set the loading state
     * right away, before that action runs. Any item outside the five handled ones throws
     * IllegalArgumentException.
     */
    @SuppressLint("SwitchIntDef")
    private void navigateTo(int navigationItem, @NonNull Currency currency, int lastSelectedTab) {
        MvpPresenter.ViewAction<MultiCurrencyDashboardView> action;
        switch (navigationItem) {
            case R.id.action_dashboard:
                action = view -> {
                    view.setLoading(true);
                    view.refreshCards();
                };
                break;
            case R.id.action_deposit:
                ifViewAttached(view -> view.setLoading(true));
                if (currency.isCrypto()) {
                    action = MultiCurrencyDashboardView::openEvmeBex;
                } else if (DepositAccessChecker.isDepositAllowed(customerRepository)) {
                    action = ppcDepositPending
                            ? view -> view.selectTab(1)
                            : view -> view.selectTab(lastSelectedTab);
                } else {
                    ifViewAttached(view -> view.navigateToDeposit(R.id.action_deposit, false, false));
                    return;
                }
                break;
            case R.id.action_send:
                action = view -> {
                    view.setLoading(true);
                    view.openSendFlow();
                };
                break;
            case R.id.action_crypto:
                // With crypto enabled, loading is turned off, and the crypto flow opens only if
                // stocks trading is available; otherwise the fiat flow opens. With crypto
                // disabled, the view opens a screen for result 666, whose OK result later opens
                // the crypto tab.
                if (appSettings.isCryptoEnabled()) {
                    ifViewAttached(view -> view.setLoading(false));
                    action = isStocksTradingAvailable()
                            ? MultiCurrencyDashboardView::openCryptoFlow
                            : MultiCurrencyDashboardView::openFiatFlow;
                } else {
                    action = view -> view.openForResult(666);
                }
                break;
            case R.id.action_withdraw:
                ifViewAttached(view -> view.setLoading(true));
                // Fiat withdrawals use openWithdraw when the V2 config flag is on and a dialog
                // otherwise. Crypto currencies go to the same view as a crypto deposit.
                if (!currency.isCrypto()) {
                    action = featureConfig.isV2Enabled()
                            ? MultiCurrencyDashboardView::openWithdraw
                            : MultiCurrencyDashboardView::openWithdrawDialog;
                } else {
                    action = MultiCurrencyDashboardView::openEvmeBex;
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid navigation item id: " + navigationItem);

        }
        ifViewAttached(action);
    }

    /**
     * The steps run in sequence with andThen: store customer data, show account details, check
     * restrictions, save the currency, then store prepaid cards. Each step starts only after the
     * previous one completes, so a failure skips every later step; for example, a failed
     * restriction check means the currency is never saved.
     */
    @NonNull
    private Completable buildRefreshChain(@NonNull LoadInAppUserDataInteractor.UserData data) {
        // The account details are shown on the main thread, the remaining steps run on io.
        return createLoadCompletable(data)
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(createBadgeCompletable(data.getUpdate()))
                .observeOn(Schedulers.io())
                .andThen(createRefreshCompletable(data))
                .andThen(createStreamCompletable(data))
                .andThen(createSyncCompletable(data));
    }

    /**
     * Store errors and restriction reasons are turned into view messages by
     * MultiCurrencyDashboardErrors.
     */
    private void showPrepaidError(@NonNull StoreCustomerInitialDataInteractor.StoreError reason) {
        ifViewAttached(view -> MultiCurrencyDashboardErrors.showStoreError(reason, view));
    }

    private void showTransferError(@NonNull CheckCustomerRestrictionsInteractor.RestrictionReason reason) {
        ifViewAttached(view -> MultiCurrencyDashboardErrors.showRestrictionError(reason, view));
    }

    /**
     * Reads the current accounts and hands the emitted account to onAccountSelected on the main
     * thread.
     */
    private void openIxlaFen() {
        // Only the first emission is handled, so the account view opens once per tap.
        addDisposable(walletAccountRepository.observeAccounts()
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAccountSelected, this::handleGenericError));
    }

    /**
     * A prepaid-card store failure carries a PendingOobAuthUiModel, which is passed straight to
     * showOobAuth.
     */
    private void showPrepaidCardError(@NonNull PendingOobAuthUiModel uiModel) {
        ifViewAttached(view -> view.showOobAuth(uiModel));
    }

    private void openRalviLor() {
        ifViewAttached(MultiCurrencyDashboardView::refreshView);
    }


    private boolean shouldNavigateAway(int navigationItem, int oldItem) {
        return isDepositNavigation(navigationItem, oldItem) && isNavigationChanged(navigationItem, oldItem);
    }

    /**
     * True only when the customer composite and its profile settings exist, the profile enables
     * stocks trading, and remote config also makes it available. Any missing part yields false.
     */
    private boolean isStocksTradingAvailable() {
        final CustomerComposite customerComposite = customerRepository.getCustomerComposite();
        return customerComposite != null
                && customerComposite.getProfileSettings() != null
                && customerComposite.getProfileSettings().isStocksTradingEnabled()
                && featureConfig.isStocksTradingAvailable();
    }
}
