/*
 * Runs the send-options screen. loadSendOptions takes the first account and fills one mutable
 * SendState through chained steps: eligibility, crypto maintenance, per-currency maintenance and
 * member level. showSendOptions then renders that state. Each step writes one field and returns
 * the same instance, so order matters, because both maintenance steps read useLevels from the
 * eligibility step. Showing an account starts a fee load for fiat, refreshes the feature section
 * and transfer options, and decides on a levels disclaimer. That disclaimer can start verification
 * using the KYC status kept in SessionStorage.
 */
package com.solvibex.skrillpayments.v2.ui.send;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.l.AccountUtils;
import com.solvibex.skrillpayments.l.PinFormatter;
import com.solvibex.skrillpayments.m.e.g.AccountRepository;
import com.solvibex.skrillpayments.m.e.g.BalanceRepository;
import com.fenretia.wallet.levels.domain.repository.LevelsRepository;
import com.solvibex.skrillpayments.m.e.g.MaintenanceRepository;
import com.solvibex.skrillpayments.m.e.g.RemoteConfigRepository;
import app.p2p.repository.SendMoneyRepository;
import analytics.AnalyticsHub;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoMaintenance;
import com.solvibex.skrillpayments.v2.data.model.levels.MemberLevel;
import com.solvibex.skrillpayments.v2.data.model.maintenance.CryptoMaintenanceResponse;
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.data.model.send.TransactionFeeResponse;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.b0.CustomerRegistrationHelper;
import app.vip.levels.LevelsInfo;
import com.solvibex.skrillpayments.v2.ui.levels.z.DisclaimerAction;
import com.solvibex.skrillpayments.v2.ui.levels.z.LevelsHelper;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferEligibilityResolver;
import com.solvibex.skrillpayments.v2.ui.send.f3.FeatureFlags;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SendPresenter extends BasePresenter<SendView> implements SendContract {

    /**
     * Session data read for the KYC status, country code, verification type, levels access and
     * customer registration checks.
     */
    private final SessionStorage profileRepository;

    private final AccountRepository walletRepository;

    private final MaintenanceRepository maintenanceRepository;

    /**
     * Source of the per-currency crypto maintenance map in loadCryptoMaintenanceMap.
     */
    private final BalanceRepository feeRepository;

    private final MoneyTransferEligibilityResolver moneyTransferConfig;

    /**
     * Source of the per-account fee requested in loadFee.
     */
    private final SendMoneyRepository exchangeRepository;

    private final FeatureFlags featureToggles;

    private final LevelsRepository levelRepository;

    private final LevelsHelper levelDisclaimerMapper;

    private final RemoteConfigRepository settingsRepository;

    SendPresenter(@NonNull AnalyticsHub tracker,
                  @NonNull SessionStorage profileRepository,
                  @NonNull AccountRepository walletRepository,
                  @NonNull MaintenanceRepository maintenanceRepository,
                  @NonNull BalanceRepository feeRepository,
                  @NonNull MoneyTransferEligibilityResolver moneyTransferConfig,
                  @NonNull SendMoneyRepository exchangeRepository,
                  @NonNull FeatureFlags featureToggles,
                  @NonNull LevelsRepository levelRepository,
                  @NonNull LevelsHelper levelDisclaimerMapper,
                  @NonNull RemoteConfigRepository settingsRepository) {
        super(tracker);
        this.profileRepository = profileRepository;
        this.walletRepository = walletRepository;
        this.maintenanceRepository = maintenanceRepository;
        this.feeRepository = feeRepository;
        this.moneyTransferConfig = moneyTransferConfig;
        this.exchangeRepository = exchangeRepository;
        this.featureToggles = featureToggles;
        this.levelRepository = levelRepository;
        this.levelDisclaimerMapper = levelDisclaimerMapper;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public void loadSendOptions() {
        // Progress is shown first and hidden by showSendOptions or onLoadError. Only the first
        // account emitted is used; an empty source makes firstOrError fail with
        // NoSuchElementException, which ends in onLoadError.
        runOnView(SendView::showProgress);

        // The state is filled step by step: eligibility, crypto maintenance, per-currency maintenance, member level.
        addDisposable(walletRepository.getAccountList()
                .firstOrError()
                .map(SendPresenter::newState)
                .flatMap(this::loadEligibility)
                .flatMap(this::loadCryptoMaintenance)
                .flatMap(this::loadCryptoMaintenanceMap)
                .flatMap(this::loadMemberLevel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showSendOptions, this::onLoadError));
    }

    @Override
    public void onCurrencyTapped(@NonNull final Currency fenreTiaAccount) {
        final MvpPresenter.ViewAction<SendView> viewAction;
        if (fenreTiaAccount.isCrypto()) {
            trackEvent("send_money_options_s_to_s_tap_crypto");
            viewAction = (view) -> view.showCryptoSend(fenreTiaAccount);
        } else {
            trackEvent("send_money_options_s_to_s_tap_fiat");
            viewAction = (view) -> view.showFiatSend(fenreTiaAccount);
        }

        runOnView(viewAction);
    }

    @Override
    public void showCryptoMaintenance(@NonNull final CryptoMaintenanceResponse maintenanceResponse, @NonNull final Set<String> activeCurrencyMaintenance) {
        addDisposable(walletRepository.getAccountList()
                .firstOrError()
                .flatMap(this::loadAccountLevel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(accountLevel -> onAccountLevelLoaded(maintenanceResponse, activeCurrencyMaintenance, accountLevel),
                        this::onSendFailed));
    }

    @Override
    public void onDisclaimerAction(@NonNull DisclaimerAction disclaimerAction) {
        if (DisclaimerAction.LEARN_MORE == disclaimerAction) {
            getView().openLearnMore();
        } else if (DisclaimerAction.ADD_MONEY == disclaimerAction) {
            getView().openAddMoney();
        } else if (DisclaimerAction.VERIFY_IDENTITY == disclaimerAction) {
            KycStatus kycStatus = profileRepository.getKycStatus();
            if (kycStatus == null) {
                getAnalyticsTracker().logError(new IllegalArgumentException("Trying to start kyc flow with kyc status == null"));
            } else {
                getView().startTaldaVik(kycStatus, 10);
            }
        }
    }

    @NonNull
    private Single<SendState> loadMemberLevel(@NonNull SendState state) {
        if (AccountUtils.isVerified(settingsRepository.getCountry(), settingsRepository.getCurrency(), profileRepository.getCountryCode())) {
            return levelRepository.getMemberLevel()
                    .map(memberLevel -> setMemberLevel(state, memberLevel))
                    .onErrorReturn(t -> setMemberLevel(state, null));
        } else {
            return Single.just(state);
        }
    }

    @NonNull
    private Single<AccountLevel> loadAccountLevel(@NonNull WalletAccount selectedAccount) {
        if (AccountUtils.isVerified(settingsRepository.getCountry(), settingsRepository.getCurrency(), profileRepository.getCountryCode())) {
            return levelRepository.getLevelsInfo()
                    .map(levelsInfo -> new AccountLevel(selectedAccount, levelsInfo))
                    .onErrorReturn(t -> new AccountLevel(selectedAccount, null));
        } else {
            return Single.just(new AccountLevel(selectedAccount, null));
        }
    }

    @NonNull
    private Single<SendState> loadEligibility(@NonNull SendState sendState) {
        if (this.profileRepository.hasLevelsAccess()) {
            return this.walletRepository.checkEligibility()
                    .map(isEligible -> setUseLevels(sendState, isEligible));
        } else {
            return Single.just(Boolean.FALSE).map(isEligible -> setUseLevels(sendState, isEligible));
        }
    }

    @NonNull
    private Single<SendState> loadCryptoMaintenanceMap(@NonNull SendState sendState) {
        final Single<Map<String, CryptoMaintenance>> source;
        final Function<Map<String, CryptoMaintenance>, SendState> map;
        if (sendState.useLevels) {
            source = this.feeRepository.getCryptoMaintenanceMap()
                    .onErrorReturn((ignore) -> new HashMap<String, CryptoMaintenance>());
            map = maintenanceMap -> setMaintenanceMap(sendState, maintenanceMap);
        } else {
            source = Single.just(new HashMap<>());
            map = maintenanceMap -> setMaintenanceMap(sendState, maintenanceMap);
        }

        return source.map(map);
    }

    @NonNull
    private Single<SendState> loadCryptoMaintenance(@NonNull SendState sendState) {
        final Single<CryptoMaintenanceResponse> source;
        final Function<CryptoMaintenanceResponse, SendState> map;
        if (sendState.useLevels) {
            source = this.maintenanceRepository.getCryptoMaintenance()
                    .onErrorReturn((ignore) -> new CryptoMaintenanceResponse());
            map = response -> setMaintenanceResponse(sendState, response);
        } else {
            source = Single.just(new CryptoMaintenanceResponse());
            map = response -> setMaintenanceResponse(sendState, response);
        }

        return source.map(map);
    }

    /**
     * A fee failure is only logged, with the cause attached; the view gets no error and keeps its
     * fee area as it was.
     */
    private void onFeeLoadFailed(Throwable throwable) throws Exception {
        getAnalyticsTracker().logError(new Exception("Could not load fee from repository.", throwable));
    }

    private void onSendFailed(Throwable throwable) throws Exception {
        runOnView(SendView::hideProgress);

        handleError(throwable);
    }

    /**
     * Checks in order: global crypto maintenance first, then maintenance listed for this crypto
     * currency's id. Only when neither applies does it hide loading and show account details and
     * the disclaimer. A fiat account always reaches that last branch.
     */
    private void onAccountLevelLoaded(CryptoMaintenanceResponse maintenanceResponse, Set<String> activeCurrencyMaintenance, AccountLevel accountLevel) throws Exception {
        final WalletAccount account = accountLevel.account;
        final LevelsInfo levelsInfo = accountLevel.level;
        final boolean isCrypto = account.getCurrency().isCrypto();

        final MvpPresenter.ViewAction<SendView> viewAction;
        if (isCrypto && maintenanceResponse.isActive()) {
            viewAction = view -> view.showCryptoUnavailable(maintenanceResponse);
        } else if (isCrypto && activeCurrencyMaintenance.contains(account.getCurrency().getId())) {
            viewAction = view -> view.showCurrencyMaintenance(account.getCurrency().getId());
        } else {
            runOnView(SendView::hideLoading);
            showAccountDetails(account);
            showDisclaimer(isCrypto, levelsInfo);
            return;
        }
        runOnView(viewAction);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        runOnView(SendView::hideProgress);

        handleError(throwable);
    }

    /**
     * Logs an event that carries only its name.
     */
    private void trackEvent(@NonNull final String eventName) {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setName(eventName);
        tracker.logEvent(builder.build());
    }

    private void showExplore() {
        runOnView(SendView::showExploreLevels);
    }

    /**
     * The SMT button and the other options are shown together only when the eligibility resolver
     * allows it; otherwise both are hidden in one call.
     */
    private void showTransferOptions() {
        final MvpPresenter.ViewAction<SendView> viewAction;
        if (this.moneyTransferConfig.isEligible()) {
            viewAction = sendView -> {
                sendView.showSmtButton();
                sendView.showOtherOptions();
            };
        } else {
            viewAction = SendView::hideTransferOptions;
        }
        runOnView(viewAction);
    }

    /**
     * Crypto accounts skip the fee request and call showCryptoAccount. Fiat accounts request the
     * fee by account id, and the result may arrive after the rest of the details have been shown.
     */
    private void loadFee(@NonNull WalletAccount account) {
        if (account.getCurrency().isCrypto()) {
            runOnView(SendView::showCryptoAccount);
        } else {
            addDisposable(this.exchangeRepository
                    .getFee(account.getId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::showFee, this::onFeeLoadFailed));
        }
    }

    private void showFeatureSection() {
        runOnView(featureToggles.isFeatureSectionEnabled()
                ? SendView::showFeatureSection
                : SendView::hideFeatureSection);
    }

    @NonNull
    private static SendState newState(@NonNull WalletAccount account) {
        final SendState state = new SendState();
        state.account = account;
        return state;
    }

    @NonNull
    static SendState setUseLevels(@NonNull SendState state, boolean useLevels) {
        state.useLevels = useLevels;
        return state;
    }

    @NonNull
    static SendState setMaintenanceResponse(@NonNull SendState state, @NonNull CryptoMaintenanceResponse response) {
        state.maintenanceResponse = response;
        return state;
    }

    @NonNull
    static SendState setMaintenanceMap(@NonNull SendState state, @NonNull Map<String, CryptoMaintenance> map) {
        state.maintenanceMap = map;
        return state;
    }

    @NonNull
    static SendState setMemberLevel(@NonNull SendState state, @Nullable LevelsInfo levelsInfo) {
        state.levelsInfo = levelsInfo;
        return state;
    }

    /**
     * Expects the whole chain to have run: both maintenance fields are always set by then, while
     * levelsInfo may be null. Content is shown first, then account details and the disclaimer,
     * then a screen event. Last comes the maintenance check shared with onAccountLevelLoaded. For
     * example, a crypto account whose id is among the map keys, with the global response inactive,
     * gets showCurrencyMaintenance(id). A fiat account ends in hideLoading.
     */
    private void showSendOptions(@NonNull SendState state) {
        final CryptoMaintenanceResponse maintenanceResponse = state.maintenanceResponse;
        final Set<String> activeCurrencyMaintenance = state.maintenanceMap.keySet();
        final WalletAccount account = state.account;
        final Currency fenreTiaAccount = account.getCurrency();
        final LevelsInfo levelsInfo = state.levelsInfo;
        final boolean isCrypto = fenreTiaAccount.isCrypto();

        final MvpPresenter.ViewAction<SendView> viewAction = sendView -> {
            sendView.hideProgress();
            sendView.showMaintenance(maintenanceResponse);
            sendView.showMaintenanceCurrencies(activeCurrencyMaintenance);
            sendView.showOptionsContent();
            sendView.showOptionsReady();
        };
        runOnView(viewAction);

        showAccountDetails(account);

        showDisclaimer(fenreTiaAccount.isCrypto(), levelsInfo);

        final String name = fenreTiaAccount.isCrypto()
                ? "send_money_options_scr_crypro"
                : "send_money_options_scr_fiat";
        trackEvent(name);

        final MvpPresenter.ViewAction<SendView> crypto = isCrypto && maintenanceResponse.isActive()
                ? (view -> view.showCryptoUnavailable(maintenanceResponse))
                : isCrypto && activeCurrencyMaintenance.contains(account.getCurrency().getId())
                ? (view -> view.showCurrencyMaintenance(account.getCurrency().getId()))
                : SendView::hideLoading;
        runOnView(crypto);
    }

    /**
     * Shown only for a fiat account with levels info at level BASE whose verification type fails
     * PinFormatter.isValid. The helper maps the current and next level to an action, and each
     * action has its own text and highlight strings. An action outside these three leaves the view
     * untouched, while failing the outer condition hides the disclaimer.
     */
    private void showDisclaimer(boolean isCrypto, @Nullable LevelsInfo levelsInfo) {
        if (levelsInfo != null
                && MemberLevel.BASE.equals(levelsInfo.getLevel())
                && !isCrypto
                && !PinFormatter.isValid(this.profileRepository.getVerificationType())) {
            final DisclaimerAction action = levelDisclaimerMapper.getDisclaimerAction(levelsInfo.getCurrentLevel(), levelsInfo.getNextLevel());
            final MvpPresenter.ViewAction<SendView> viewAction;
            if (DisclaimerAction.LEARN_MORE == action) {
                viewAction = view -> view.showLevelsDisclaimer(R.string.levels_p2p_learn_more_disclaimer, R.string.levels_p2p_learn_more_disclaimer_highlight, action);
            } else if (DisclaimerAction.ADD_MONEY == action) {
                viewAction = view -> view.showLevelsDisclaimer(R.string.levels_p2p_add_money_disclaimer, R.string.levels_p2p_add_money_disclaimer_highlight, action);
            } else if (DisclaimerAction.VERIFY_IDENTITY == action) {
                viewAction = view -> view.showLevelsDisclaimer(R.string.levels_p2p_verify_account_disclaimer, R.string.levels_p2p_verify_account_disclaimer_highlight, action);
            } else {
                return;
            }
            runOnView(viewAction);
        } else {
            runOnView(SendView::hideLevelsDisclaimer);
        }
    }

    /**
     * Shared by the initial load and onAccountLevelLoaded. It sets the selected currency, starts
     * the fee load, and refreshes the feature section and transfer options.
     */
    private void showAccountDetails(@NonNull WalletAccount account) {
        runOnView(sendView -> sendView.showSelectedCurrency(account.getCurrency()));
        loadFee(account);
        showFeatureSection();
        showTransferOptions();
    }

    private void showFee(@NonNull TransactionFeeResponse transactionFeeResponse) {
        // A missing fee percentage leaves the fee display unchanged.
        if (transactionFeeResponse.getFeePercentage() == null) {
            return;
        }

        // The sign check ignores scale, so 0.00 also counts as a zero fee. A value of 1.5 is
        // shown as "1.5%".
        if (transactionFeeResponse.getFeePercentage().signum() == 0) {
            runOnView(SendView::showZeroFee);
        } else {
            runOnView(view -> view.showFeePercentage(transactionFeeResponse.getFeePercentage() + "%"));
        }
    }

    @Override
    public void onSmtTapped() {
        trackEvent("send_money_options_smt_tap");

        final MvpPresenter.ViewAction<SendView> viewAction;
        if (!CustomerRegistrationHelper.isRegistered(profileRepository)) {
            viewAction = SendView::showSmtUnavailable;
        } else if (CustomerRegistrationHelper.isComplete(profileRepository)) {
            showExplore();
            return;
        } else {
            viewAction = SendView::openSmt;
        }

        runOnView(viewAction);
    }

    /**
     * Mutable accumulator handed along the loadSendOptions chain; newState creates a new one for
     * each load.
     */
    static class SendState {

        private WalletAccount account;

        /**
         * Set by loadEligibility; false skips both maintenance requests.
         */
        private boolean useLevels;

        private CryptoMaintenanceResponse maintenanceResponse;

        private Map<String, CryptoMaintenance> maintenanceMap;

        @Nullable
        private LevelsInfo levelsInfo;

        private SendState() {
            // Nothing to do.
        }
    }

    /**
     * Pairs an account with its optional levels info so both reach onAccountLevelLoaded through
     * one Single.
     */
    private static class AccountLevel {

        @NonNull
        private final WalletAccount account;

        @Nullable
        private final LevelsInfo level;

        public AccountLevel(@NonNull WalletAccount account, @Nullable LevelsInfo levelsInfo) {
            this.account = account;
            this.level = levelsInfo;
        }
    }
}
