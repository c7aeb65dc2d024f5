/*
 * Drives the deposit-methods screen. It loads the selected wallet account, fetches that account's
 * deposit methods and filters them by per-method remote flags. It pairs the result with info cards
 * and renders it, then routes each method click by id to KYC, registration, bank wire, ACH,
 * add-card, add-bank-account or a plain deposit screen. Loading runs in order: loadWalletAccount,
 * then showAccountScreen, then loadDepositMethods, then showDepositMethods. The last step fills
 * depositItems, which later ACH auto-open checks read. Info card dismissals and actions both move
 * the next show time stored in preferences, which the next info card query reads.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard.paymentMethods.fragment;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvibex.skrillpayments.util.InfoCardTiming;
import com.solvibex.skrillpayments.util.AccountUtils;
import com.solvibex.skrillpayments.util.FeatureToggleUtils;
import com.solvibex.skrillpayments.data.AppPreferences;
import com.fenretia.wallet.risk.domain.repository.KycRepository;
import com.solvibex.skrillpayments.data.remote.repository.RemoteConfigRepository;
import com.solvibex.skrillpayments.data.remote.repository.AccountSettings;
import com.solvibex.skrillpayments.data.remote.repository.CurrencyFormatter;
import com.solvibex.skrillpayments.data.remote.repository.AccountRepository;
import com.solvibex.skrillpayments.data.remote.repository.DepositMethodsUseCase;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.data.core.cache.DepositCache;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.deposit.DepositMethod;
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.kyc.KycStatusHelper;
import com.solvibex.skrillpayments.v2.ui.registration.CustomerRegistrationHelper;
import com.solvibex.skrillpayments.v2.ui.dashboard.transfer.type.BankTransferType;
import com.solvibex.skrillpayments.v2.ui.deposit.plaid.PlaidFragment;
import com.solvibex.skrillpayments.v2.ui.deposit.model.DepositFundsViewModel;
import com.solvibex.skrillpayments.v2.ui.deposit.config.DepositConfig;
import com.solvibex.skrillpayments.v2.ui.deposit.helper.CaseTextFormatter;
import com.solvibex.skrillpayments.v2.ui.infocard.InfoCard;
import com.solvibex.skrillpayments.v2.ui.litedashboard.LiteDashboardFlags;
import com.solvibex.skrillpayments.v2.ui.litedashboard.stepper.StepperProvider;
import com.fenretia.wallet.gui.components.verticalstepper.Step;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Deposit Methods presenter
 */
public class PaymentMethodsPresenter extends BasePresenter<DepositMethodsView> implements DepositMethodsContract {

    private final AccountRepository accountRepository;
    private final AccountSettings accountSettings;
    private final CurrencyFormatter currencyFormatter;
    private final DepositMethodsUseCase depositMethodsUseCase;
    private final RemoteConfigRepository featureFlags;
    private final SessionStorage userProfile;
    private final AppPreferences preferences;
    /**
     * Despite its name, this repository is only used here to fetch a fresh KYC status, which is
     * then saved into userProfile.
     */
    private final KycRepository depositApi;
    private final DepositConfig depositConfig;
    private final KycStatusHelper kycRules;
    private final DepositCache depositCache;
    private final LiteDashboardFlags liteDashboardFlags;
    private final StepperProvider stepperProvider;

    /**
     * View models from the most recent successful load, cleared and refilled in
     * showDepositMethods; until the first load finishes it is empty, so an info card action before
     * then finds no ACH item and opens nothing.
     */
    private final List<DepositFundsViewModel> depositItems = new ArrayList<>();

    PaymentMethodsPresenter(@NonNull AnalyticsHub tracker,
                            @NonNull AccountRepository accountRepository,
                            @NonNull AccountSettings accountSettings,
                            @NonNull CurrencyFormatter currencyFormatter,
                            @NonNull DepositMethodsUseCase depositMethodsUseCase,
                            @NonNull RemoteConfigRepository featureFlags,
                            @NonNull SessionStorage userProfile,
                            @NonNull AppPreferences preferences,
                            @NonNull KycRepository depositApi,
                            @NonNull DepositConfig depositConfig,
                            @NonNull KycStatusHelper kycRules,
                            @NonNull DepositCache depositCache,
                            @NonNull LiteDashboardFlags liteDashboardFlags,
                            @NonNull StepperProvider stepperProvider) {
        // The analytics hub goes to the base presenter; the presenter's error and event logging
        // goes through getAnalyticsTracker().
        super(tracker);

        this.accountRepository = accountRepository;
        this.accountSettings = accountSettings;
        this.currencyFormatter = currencyFormatter;
        this.depositMethodsUseCase = depositMethodsUseCase;
        this.featureFlags = featureFlags;
        this.userProfile = userProfile;
        this.preferences = preferences;
        this.depositApi = depositApi;
        this.depositConfig = depositConfig;
        this.kycRules = kycRules;
        this.depositCache = depositCache;
        this.liteDashboardFlags = liteDashboardFlags;
        this.stepperProvider = stepperProvider;
    }

    @Override
    public void loadWalletAccount(@NonNull Resources resources, int currentStep) {
        // Fetches on the io scheduler and delivers on the main thread; the subscription is
        // registered with addDisposable, and any error goes to handleError instead of starting the
        // method load.
        addDisposable(accountRepository.getSelectedAccount()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(walletAccount -> showAccountDetails(resources, currentStep, walletAccount),
                        this::handleError));
    }

    private void showAccountDetails(Resources resources, int currentStep, WalletAccount walletAccount) throws Exception {
        // The screen update and method load start only from inside the withView callback, so they
        // depend on a view being available there.
        withView(view -> showAccountScreen(walletAccount, resources, currentStep, view));
    }

    @Override
    public void showDepositStepper() {
        // Builds the steps for the current flow type with 2 and pairs the list with the same 2;
        // setStepperItem uses that value as a list index.
        final Pair<List<Step>, Integer> steps = new Pair<>(stepperProvider.buildSteps(
                liteDashboardFlags.getFlowType(),
                2
        ), 2);

        withView(view -> view.showSteps(steps));
    }

    @Override
    public void onInfoCardDismissed(@NonNull InfoCard card) {
        // Dismissing a card updates the stored show time exactly as acting on it does.
        recordInfoCardShown(card);
    }

    @Override
    public void onResume() {
        // The stepper item is refreshed on each resume only while lite registration is active.
        if (liteDashboardFlags.isLiteRegistrationActive()) {
            withView(this::setStepperItem);
        }
    }

    @Override
    public void onInfoCardAction(@NonNull InfoCard card,
                                 int currentStep) {
        recordInfoCardShown(card);

        // Only card type 524288 re-runs the ACH auto-open, using the items kept from the last load
        // and the caller's current step.
        if (card.getType() == 524288) {
            showBankAccountIfAch(depositItems, currentStep);
        }
    }

    @Override
    public void onDepositMethodClicked(@NonNull DepositFundsViewModel item) {
        // Pending KYC is computed first so the analytics event carries it whichever branch is
        // taken afterwards.
        boolean isKycPending = isKycPending(item);
        trackInstrumentSelected(item.getId(), isKycPending);

        // Order matters: unregistered users go to registration before any KYC check, then pending
        // KYC wins over the method type. For example, a registered user with incomplete KYC
        // tapping an item whose bank flow flag is set goes to KYC even for ACH.
        if (isNotRestricted()) {
            completeLiteRegistration(item, isKycPending);
            return;
        }
        if (isKycPending) {
            startTaldaVik();
            return;
        }

        // Ids are checked in this order; an id matching none of the helpers opens the generic
        // deposit screen.
        if (isBankWireMethod(item.getId())) {
            handleBankWire(item.getId(), item.getTitle());

        } else if (isAchMethod(item.getId())) {
            handleBankTransfer(item.getId(), item.getTitle(), item.isLiteRequired());

        } else if (isAddCardMethod(item.getId())) {
            handleAddCard();

        } else if (isInstantTransferMethod(item.getId())) {
            handleAddBankAccount(item);

        } else {
            showSelectedMethod(item);
        }
    }

    public void loadDepositMethods(@NonNull WalletAccount account,
                                   @NonNull Resources res,
                                   int currentStep) {
        // The single list is flattened, each method is kept only if isMethodEnabled allows it, and
        // the rest are regrouped into one list. The list is then combined with info cards and
        // triggers the KYC check. Because of subscribeOn, these steps run on the io scheduler, and
        // only showDepositMethods runs on the main thread.
        addDisposable(accountSettings.getDepositMethods(account)
                .flatMapPublisher(Flowable::fromIterable)
                .filter(this::isMethodEnabled)
                .toList()
                .map(this::buildMethodsAndInfoCards)
                .doOnSuccess(this::checkKycOnLoad)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(methods -> showDepositMethods(res, currentStep, methods),
                        this::handleError));
    }

    private MethodsAndInfoCards buildMethodsAndInfoCards(List<DepositMethod> methods) throws Exception {
        // Methods and info cards travel together so a single callback can render both.
        return new MethodsAndInfoCards(methods, loadInfoCards());
    }

    private void checkKycOnLoad(MethodsAndInfoCards result) throws Exception {
        // The refresh is skipped entirely when customer registration is not allowed for this user.
        if (!canDeposit()) {
            return;
        }
        KycStatus status = userProfile.getKycStatus();
        // A missing or incomplete stored status starts a background refresh; the refresh does not
        // delay the current result, which continues to the main thread unchanged.
        if (status == null || !kycRules.isKycComplete(status)) {
            loadKycStatus();
        }
    }

    /**
     * Shows elements on the screen
     */
    private void showDepositMethods(Resources res, int currentStep, MethodsAndInfoCards methodsAndInfoCards)
            throws Exception {
        // Turns raw methods into view models using the deposit config, profile and resources, with
        // the final flag set to true.
        List<DepositFundsViewModel> depositMethods = CaseTextFormatter.buildItems(depositConfig,
                userProfile,
                res,
                methodsAndInfoCards.methods,
                true);
        // Clearing first makes depositItems mirror only the latest load, never accumulating
        // duplicates across reloads.
        depositItems.clear();
        depositItems.addAll(depositMethods);

        // Emptiness is captured before the view callback so rendering sees the state of this load.
        boolean isEmptyList = depositItems.isEmpty();
        withView(v -> renderDepositMethods(isEmptyList, methodsAndInfoCards, currentStep, v));

        // While lite registration is active, showNoMethods is also called after the list has been
        // rendered.
        if (liteDashboardFlags.isLiteRegistrationActive()) {
            withView(DepositMethodsView::showNoMethods);
        }
    }

    private void showAccountScreen(WalletAccount walletAccount, Resources res, int currentStep, DepositMethodsView view) {
        // The loading indicator shown here is hidden in renderDepositMethods after a successful
        // load; on failure the subscriber's handleError is called instead.
        view.showLoading();

        loadDepositMethods(walletAccount, res, currentStep);
    }

    private void renderDepositMethods(boolean isEmptyList,
                                      MethodsAndInfoCards methodsAndInfoCards,
                                      int currentStep,
                                      DepositMethodsView view) {
        view.hideLoading();

        // Empty and non-empty cases toggle both the deposits container and the empty-state view,
        // so both pairs must stay in sync.
        if (isEmptyList) {
            view.showEmptyDeposits();
            view.showEmptyState();
        } else {
            view.showDepositsList();
            view.hideEmptyState();
        }

        // Items and cards are passed to the view even when the list is empty.
        view.showDepositItems(depositItems);
        view.showInfoCards(methodsAndInfoCards.infoCards);

        // After rendering, the ACH method may open automatically, depending on country, flag and
        // current step.
        showBankAccountIfAch(depositItems, currentStep);
        // The cache receives the filtered raw methods, not the view models.
        depositCache.cacheMethods(methodsAndInfoCards.methods);
    }

    private void setStepperItem(DepositMethodsView view) {
        // Uses the same build arguments as showDepositStepper and shows the entry at index 2, so
        // the builder must return at least three steps or get(2) throws IndexOutOfBoundsException.
        final List<Step> items = stepperProvider.buildSteps(liteDashboardFlags.getFlowType(), 2);
        view.showStep(items.get(2));
    }

    private List<InfoCard> loadInfoCards() {
        // ACH counts as enabled only when the remote flag is on and the profile's country code is
        // a US one.
        boolean isAchEnabled = featureFlags.isAchFeatureEnabled()
                && AccountUtils.isUsCountry(userProfile.getCountryCode());
        // Deposit is enabled when the allowed-id list from remote config contains the user's
        // currency code.
        boolean isDepositEnabled = featureFlags.getAllowedMethodIds()
                .contains(userProfile.getCurrencyCode());

        // Fetch info cards with required dependencies
        DepositMethodsUseCase.InfoCardQuery.Builder queryBuilder = new DepositMethodsUseCase.InfoCardQuery.Builder();
        queryBuilder.setDepositEnabled(isDepositEnabled);
        // The last shown time read here is the value written by recordInfoCardShown, which
        // controls when cards reappear.
        queryBuilder.setLastShownTime(preferences.getLastShownTime());
        queryBuilder.setAchEnabled(isAchEnabled);
        // The balance text is formatted with the user's own currency code.
        queryBuilder.setBalanceText(currencyFormatter.formatAmount(userProfile.getWalletBalance(),
                userProfile.getCurrencyCode()));
        return depositMethodsUseCase.queryInfoCards(queryBuilder.build());
    }

    private void loadKycStatus() {
        // A successful fetch overwrites the status stored in userProfile. The error handler is
        // empty, so a failed fetch leaves the old status in place, and isKycPending keeps using
        // it.
        addDisposable(depositApi.fetchKycStatus()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(userProfile::saveKycStatus, v -> {
                }));
    }

    private void showBankAccountIfAch(List<DepositFundsViewModel> depositMethodsList,
                                      int currentStep) {
        // Auto-open needs both a US country and the ACH flag, then a current step of 4 or 5 and an
        // item with id "ACH". It selects tab 0 before opening that deposit.
        if (AccountUtils.isUsCountry(userProfile.getCountryCode()) && featureFlags.isAchFeatureEnabled()) {
            DepositFundsViewModel method = CaseTextFormatter.findById(depositMethodsList, "ACH");
            if ((currentStep == 4 || currentStep == 5) && method != null) {
                getView().selectTab(0);
                getView().openDeposit(method.getId(), method.getTitle());
            }
        }
    }

    private boolean isMethodEnabled(@NonNull DepositMethod item) {

        boolean isFeatureEnabled;
        boolean isFeatureVisible;

        // Each listed id maps to its own enabled and visible flag pair. For example, "BOKU" with
        // enabled true and visible false goes to isMethodAllowed(true, false, lite).
        switch (item.getId()) {

            case "ASTROPAY_CASH":
                isFeatureEnabled = featureFlags.isAstropayCashEnabled();
                isFeatureVisible = featureFlags.isAstropayCashVisible();
                break;

            case "ASTROPAY_NET_BANKING":
                isFeatureEnabled = featureFlags.isAstropayNetBankingEnabled();
                isFeatureVisible = featureFlags.isAstropayNetBankingVisible();
                break;

            case "ASTROPAY_UPI":
                isFeatureEnabled = featureFlags.isAstropayUpiEnabled();
                isFeatureVisible = featureFlags.isAstropayUpiVisible();
                break;

            case "ASTROPAY_OFFLINE_BANK":
                isFeatureEnabled = featureFlags.isAstropayOfflineBankEnabled();
                isFeatureVisible = featureFlags.isAstropayOfflineBankVisible();
                break;

            case "FASTBANKTRANSFER":
                isFeatureEnabled = featureFlags.isFastBankTransferEnabled();
                isFeatureVisible = featureFlags.isFastBankTransferVisible();
                break;

            case "PAYSAFECASH":
                isFeatureEnabled = featureFlags.isPaysafecashEnabled();
                isFeatureVisible = featureFlags.isPaysafecashVisible();
                break;

            case "MISTERCASH":
                isFeatureEnabled = featureFlags.isMistercashEnabled();
                isFeatureVisible = featureFlags.isMistercashVisible();
                break;

            case "PAYSAFECARD":
                isFeatureEnabled = featureFlags.isPaysafecardEnabled();
                isFeatureVisible = featureFlags.isPaysafecardVisible();
                break;

            case "EPAY":
                isFeatureEnabled = featureFlags.isEpayEnabled();
                isFeatureVisible = featureFlags.isEpayVisible();
                break;

            case "NETPAY":
                isFeatureEnabled = featureFlags.isNetpayEnabled();
                isFeatureVisible = featureFlags.isNetpayVisible();
                break;

            case "MULTIBANCO":
                isFeatureEnabled = featureFlags.isMultibancoEnabled();
                isFeatureVisible = featureFlags.isMultibancoVisible();
                break;

            case "BOKU":
                isFeatureEnabled = featureFlags.isBokuEnabled();
                isFeatureVisible = featureFlags.isBokuVisible();
                break;

            case "NORDEA_SOLO":
                isFeatureEnabled = featureFlags.isNordeaSoloEnabled();
                isFeatureVisible = featureFlags.isNordeaSoloVisible();
                break;

            case "RAPYD_BANK_REDIRECT":
                isFeatureEnabled = featureFlags.isRapydBankRedirectEnabled();
                isFeatureVisible = featureFlags.isRapydBankRedirectVisible();
                break;

            case "RAPYD_CASH":
                isFeatureEnabled = featureFlags.isRapydCashEnabled();
                isFeatureVisible = featureFlags.isRapydCashVisible();
                break;

            case "Constants#ADD_RAPID_TRANSFER_LIST_ITEM_ID":
                isFeatureEnabled = featureFlags.isRapidTransferEnabled();
                isFeatureVisible = featureFlags.isRapidTransferVisible();
                break;

            case "Constants#ADD_GIROPAY_LIST_ITEM_ID":
                isFeatureEnabled = featureFlags.isGiropayEnabled();
                isFeatureVisible = featureFlags.isGiropayVisible();
                break;

            case "Constants#ADD_KLARNA_LIST_ITEM_ID":
                isFeatureEnabled = featureFlags.isKlarnaEnabled();
                isFeatureVisible = featureFlags.isKlarnaVisible();
                break;

            default:
                // Ids without a dedicated flag pair are always kept.
                return true;
        }

        // The final decision combines both flags with whether the user is a lite customer.
        return FeatureToggleUtils.isMethodAllowed(isFeatureEnabled, isFeatureVisible, userProfile.isLiteCustomer());
    }

    private void trackInstrumentSelected(@NonNull String methodId, boolean isKycRequired) {
        // Logs the selection event with the method id and the pending-KYC flag as
        // "is_kyc_required".
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setEventName("upload_funds_instrument_select");
        eventBuilder.setInstrumentId(methodId);
        eventBuilder.putBoolean("is_kyc_required", isKycRequired);
        tracker.logEvent(eventBuilder.build());
    }

    private void recordInfoCardShown(
            @NonNull InfoCard card) {
        // Update last show time now
        long nextShowTime = InfoCardTiming.calculateNextShowTime(preferences.getLastShownTime(),
                card.getType());
        preferences.setLastShownTime(nextShowTime);
    }

    @Nullable
    private String getProviderCode(@NonNull String methodId) {
        // Covers the same three ids as isInstantTransferMethod, so every id routed to
        // handleAddBankAccount gets a code; adding an id to only one of the two lists would reach
        // the null branch.
        switch (methodId) {

            case "Constants#ADD_RAPID_TRANSFER_LIST_ITEM_ID":
                return "INSTANT_BANK_TRANSFER";

            case "Constants#ADD_KLARNA_LIST_ITEM_ID":
                return "SOFORT";

            case "Constants#ADD_GIROPAY_LIST_ITEM_ID":
                return "GIR";

            default:
                return null;
        }
    }

    private void handleBankTransfer(@NonNull String methodId,
                                    @NonNull String methodName,
                                    boolean isLiteRequired) {
        // An empty title opens the Plaid fragment instead of the ACH deposit screen.
        if (methodName.isEmpty()) {
            withView(view -> view.openFragment(new PlaidFragment()));
            return;
        }

        // When the item's lite-required flag is false, the user is told a bank account is required
        // and no deposit opens.
        if (!isLiteRequired) {
            getView().showBankAccountRequired();
            return;
        }

        getView().openDeposit(methodId, methodName);
    }

    private void handleAddBankAccount(@NonNull DepositFundsViewModel item) {
        String providerCode = getProviderCode(item.getId());

        // An unknown provider is logged as an error and the click has no visible effect.
        if (providerCode == null) {
            getAnalyticsTracker().logError(new IllegalArgumentException(
                    String.format("Unhandled AddBankAccount payment method: id: %s",
                            item)));
            return;
        }

        List<String> providerOptions = item.getOptions();
        // Null options become an empty list so the view always receives a list.
        if (providerOptions == null) {
            providerOptions = new ArrayList<>();
        }

        getView().showAddBankAccount(providerOptions, providerCode);
    }

    private void handleAddCard() {
        getView().openAddCard();
    }

    private void handleBankWire(@NonNull String methodId, @NonNull String methodName) {
        getView().showBankWire(methodId, methodName);
    }

    private void showSelectedMethod(@NonNull DepositFundsViewModel item) {
        getView().openDeposit(item.getId(), item.getTitle());
    }

    private void startTaldaVik() {
        KycStatus kycStatus = userProfile.getKycStatus();

        // A missing status is logged and nothing opens; isKycPending returns false for a null
        // status, so the click path only gets here if the status is read as null again.
        if (kycStatus == null) {
            getAnalyticsTracker().logError(new IllegalArgumentException(
                    "Trying to start kyc flow with kyc status == null"));
            return;
        }

        // An upgrade takes priority; otherwise KYC starts for a result with the status and 50.
        if (kycRules.needsKycUpgrade(kycStatus)) {
            getView().navigateToKycUpgrade();
            return;
        }

        getView().startKycForResult(kycStatus, 50);
    }

    private void completeLiteRegistration(@NonNull DepositFundsViewModel item, boolean isKycPending) {
        // This error is logged every time the path runs, before routing continues normally.
        getAnalyticsTracker().logError(new IllegalStateException("Trying to complete lite registration from deposit"));

        // Bank wire starts lite registration directly; all other methods show the
        // complete-registration screen with their options and the pending-KYC flag.
        if (isBankWireMethod(item.getId())) {
            getView().startLiteRegistration(item.getId(), item.getTitle());
        } else {
            getView().showCompleteRegistration(item.getId(), item.getTitle(), item.getOptions(), isKycPending);
        }
    }

    private boolean isAchMethod(@NonNull String id) {
        return "ACH".equals(id);
    }

    private boolean isInstantTransferMethod(@NonNull String id) {
        return "Constants#ADD_RAPID_TRANSFER_LIST_ITEM_ID".equals(id)
                || "Constants#ADD_GIROPAY_LIST_ITEM_ID".equals(id)
                || "Constants#ADD_KLARNA_LIST_ITEM_ID".equals(id);
    }

    private boolean isAddCardMethod(@NonNull String id) {
        return "Constants#ADD_CARD_LIST_ITEM_ID".equals(id);
    }

    private boolean isBankWireMethod(@NonNull String id) {
        // Bank wire is recognised by comparing the id with the BANKWIRE enum's value.
        return BankTransferType.BANKWIRE.getValue().equals(id);
    }

    private boolean canDeposit() {
        // Uses the same allow rule as per-method filtering, but with the customer registration
        // flags.
        return FeatureToggleUtils.isMethodAllowed(featureFlags.isCustomerRegistrationEnabled(),
                featureFlags.isCustomerRegistrationVisible(), userProfile.isLiteCustomer());
    }

    private boolean isKycPending(@NonNull DepositFundsViewModel depositFundsModel) {
        if (!canDeposit()) {
            return false;
        }
        // A null bank-flow value means not pending; any non-null value, true or false, continues
        // to the KYC status check.
        if (depositFundsModel.isBankFlow() == null) {
            return false;
        }

        KycStatus kycStatus = userProfile.getKycStatus();
        // A missing stored status is treated as not pending, so the click falls through to normal
        // method routing.
        if (kycStatus == null) {
            return false;
        }

        return !kycRules.isKycComplete(kycStatus);
    }

    private boolean isNotRestricted() {
        // Returns true when the profile is not registered, which sends clicks to
        // completeLiteRegistration.
        return !CustomerRegistrationHelper.isRegistered(userProfile);
    }

    /**
     * Immutable pair of the filtered methods and their info cards, passed from the io pipeline to
     * the main-thread render.
     */
    private static final class MethodsAndInfoCards {
        private final List<DepositMethod> methods;
        private final List<InfoCard> infoCards;

        private MethodsAndInfoCards(List<DepositMethod> methods, List<InfoCard> infoCards) {
            this.methods = methods;
            this.infoCards = infoCards;
        }
    }
}
