/*
 * Drives the deposit confirmation screen: it loads a fee and amount preview for the chosen payment
 * option, then submits the deposit and maps the server status or error onto the view. loadPreview
 * fetches the default wallet account, writes its id onto the caller's UploadFundsParameters and
 * requests a preview, which showPreview formats and binds before re-enabling the confirm button. A
 * confirmation arrives as a ConfirmRequest event and runs confirmDeposit. That method chains
 * account, payment method, upload use case and optional loyalty lookups into a Triple, and
 * handleUploadStatus switches on the response status. Activity results come back through
 * onActivityResult: request code 4 finishes 3DS, 7 retries the preview and 11 handles the close
 * prompt. Every Rx chain here subscribes on the io scheduler, observes on the main thread and is
 * registered with addDisposable.
 */
package com.solvibex.skrillpayments.v2.ui.deposit;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.AppPreferences;
import com.solvibex.skrillpayments.core.analytics.deposit.DepositLogger;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.domain.usecase.UseCaseException;
import com.solvibex.skrillpayments.core.network.error.ErrorType;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.network.repository.AccountRepository;
import com.solvibex.skrillpayments.core.network.repository.AccountSettings;
import com.solvibex.skrillpayments.core.network.repository.CurrencyFormatter;
import com.fenretia.wallet.levels.domain.repository.LevelsRepository;
import com.solvibex.skrillpayments.core.network.repository.RemoteConfigRepository;
import session.SessionStorage;
import com.solvibex.skrillpayments.utils.AccountUtils;
import com.solvibex.skrillpayments.utils.PinFormatter;
import com.solvibex.skrillpayments.v2.data.model.deposit.DepositMethod;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.data.model.transactions.Credentials3ds;
import com.solvibex.skrillpayments.v2.data.model.transactions.UploadFundsParameters;
import com.solvibex.skrillpayments.v2.data.model.transactions.UploadFundsPreviewResponse;
import com.solvibex.skrillpayments.v2.data.model.transactions.UploadFundsResponse;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.deposit.messages.ResponseMessageMapper;
import com.solvibex.skrillpayments.v2.ui.deposit.redirect.RedirectScreenFactory;
import com.solvibex.skrillpayments.v2.ui.deposit.redirect.UploadFundsDetails;
import com.solvibex.skrillpayments.v2.ui.deposit.usecase.LevelsPresenterContract;
import app.vip.levels.LevelsInfo;
import com.solvibex.skrillpayments.v2.ui.litedashboard.LiteDashboardFlags;
import com.solvibex.skrillpayments.v2.ui.loyalty.LoyaltyInfo;
import com.solvibex.skrillpayments.v2.ui.loyalty.LoyaltyService;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.Locale;

import kotlin.Triple;

public class DepositConfirmationPresenter extends BasePresenter<DepositConfirmationView> implements DepositConfirmationContract {

    private final CurrencyFormatter uploadFundsService;
    private final SessionStorage appState;
    private final AccountRepository walletAccounts;
    /**
     * Its showLoader is called after a successful or 3DS-authorized upload, just before the view's
     * own loader is hidden and the outcome screen is chosen.
     */
    private final AppPreferences transactionLoader;
    /**
     * Built once in the constructor. execute runs the confirm upload with the method's BIN, and
     * create finishes 3DS; its Pair<String, String> result is read as payment option and
     * instrument in onAuthorizedUpload.
     */
    private final com.solvibex.skrillpayments.core.domain.usecase.UseCase<CurrencyFormatter, Pair<UploadFundsParameters, Credentials3ds>, UploadFundsResponse, Pair<String, String>> uploadFundsUseCase;
    private final AccountSettings paymentOptionRepository;
    private final RemoteConfigRepository appConfig;
    private final ResponseMessageMapper responseMessageMapper;
    private final LevelsRepository loyaltyRepository;
    private final DepositLogger depositLogger;
    private final LoyaltyService loyaltyInfoProvider;
    /**
     * Stopped whenever an upload response arrives and on every confirm failure.
     */
    private final LiteDashboardFlags dashboardRefresher;

    DepositConfirmationPresenter(@NonNull AnalyticsHub tracker,
                                 @NonNull RemoteConfigRepository appConfig,
                                 @NonNull AppPreferences transactionLoader,
                                 @NonNull AccountRepository walletAccounts,
                                 @NonNull AccountSettings paymentOptionRepository,
                                 @NonNull CurrencyFormatter uploadFundsService,
                                 @NonNull LevelsPresenterContract levelsPresenterContract,
                                 @NonNull SessionStorage appState,
                                 @NonNull ResponseMessageMapper responseMessageMapper,
                                 @NonNull LevelsRepository loyaltyRepository,
                                 @NonNull DepositLogger depositLogger,
                                 @NonNull LiteDashboardFlags dashboardRefresher,
                                 @NonNull LoyaltyService loyaltyInfoProvider
    ) {
        super(tracker);
        this.walletAccounts = walletAccounts;
        this.paymentOptionRepository = paymentOptionRepository;
        this.appConfig = appConfig;
        this.uploadFundsService = uploadFundsService;
        this.transactionLoader = transactionLoader;
        this.appState = appState;
        this.responseMessageMapper = responseMessageMapper;
        this.loyaltyRepository = loyaltyRepository;
        this.depositLogger = depositLogger;
        this.dashboardRefresher = dashboardRefresher;
        this.loyaltyInfoProvider = loyaltyInfoProvider;
        // The use case variant is fixed here, while uploadFundsForAccount reads isUploadV2Enabled
        // again on each preview, so the two can differ if the flag changes while this presenter
        // lives.
        uploadFundsUseCase = levelsPresenterContract.createUseCase(appConfig.isUploadV2Enabled());

        // ConfirmRequest events reach confirmDeposit through onConfirmEvent, which casts the
        // untyped event object back to ConfirmRequest.
        subscribeToEvent(ConfirmRequest.class, this::onConfirmEvent);
    }

    @Override
    public void onConfirm(@NonNull ConfirmRequest request) {
        processConfirm(request);
        // The preview that showPreview recorded in the deposit logger is cleared only after
        // processConfirm returns.
        depositLogger.clear();
    }

    private void onRedirectCancelled(int resultCode) {
        // -1 is the value of Activity.RESULT_OK; any other result from the close prompt leaves the
        // screen as it is.
        if (-1 == resultCode) {
            withView(DepositConfirmationView::showDismissed);
        }
    }

    @Override
    public void onCloseRequested() {
        // 11 is the request code that onActivityResult routes to onRedirectCancelled.
        withView(view -> view.showActivityForResult(11));
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 @Nullable Intent data,
                                 @NonNull ActivityResult result) {
        // Only request codes 4, 7 and 11 are handled; results for any other code are ignored.
        switch (requestCode) {
            case 4:
                // For 3DS the result's transactionId is passed as the designatedMerchantId
                // argument and its currencyCode as the reference argument.
                complete3dsAuthentication(requestCode, resultCode, data, result.parameters, result.transactionId, result.currencyCode, result.outcome);
                break;
            case 7:
                retryOnResult(resultCode, result);
                break;
            case 11:
                onRedirectCancelled(resultCode);
                break;
            default:
                // Do Nothing
        }
    }

    @Override
    public void loadPreview(@NonNull String paymentInstrument,
                            @NonNull UploadFundsParameters parameters,
                            @NonNull String currencyCode,
                            @Nullable String designatedMerchantId,
                            @Nullable String reference
    ) {
        // Confirm stays disabled until showPreview re-enables it, so a failed preview leaves the
        // button off.
        withView(view -> {
            view.setConfirmEnabled(false);
            view.showLoader();
        });
        // The caller's parameters object is changed in place. The preview request, the logger and
        // a later retry all see this same instance with the merchant id set, and with the account
        // id that uploadFundsForAccount adds.
        parameters.setDesignatedMerchantId(designatedMerchantId);
        // Any error in the account fetch or the preview request first passes through
        // fallbackOnInvalidParameter and then ends in onPreviewFailed, which also covers an error
        // thrown inside the flatMap.
        addDisposable(walletAccounts.fetchAccountsDefault()
                        .flatMap(walletAccount -> uploadFundsForAccount(
                                    parameters,
                                    walletAccount
                                )
                ).onErrorResumeNext(e -> fallbackOnInvalidParameter(
                        parameters,
                        currencyCode,
                        e
                ))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onPreviewResponse(
                                paymentInstrument,
                                parameters,
                                reference,
                                response
                        ),
                        throwable -> onPreviewFailed(
                                parameters,
                                throwable
                        )
                ));
    }

    private SingleSource uploadFundsForAccount(
            UploadFundsParameters parameters,
            WalletAccount walletAccount
    ) throws Exception {
        // Sets the account id before the request, so the preview and any later confirm with these
        // parameters use this account.
        parameters.setAccountId(walletAccount.getId());
        return appConfig.isUploadV2Enabled() ?
                uploadFundsService.uploadFunds(parameters) :
                uploadFundsService.uploadFundsNoCvv(parameters);
    }

    private SingleSource fallbackOnInvalidParameter(
            UploadFundsParameters parameters,
            String currencyCode,
            Throwable throwable
    ) throws Exception {
        // Both branches end in an error, so onPreviewFailed runs either way. INVALID_PARAMETER
        // only adds the getPaymentOptionFallback call before re-emitting the original error; if
        // that completable fails, its own error replaces the original.
        if (throwable instanceof ApiException &&
                ((ApiException) throwable).errorType == ErrorType.INVALID_PARAMETER) {
            return paymentOptionRepository.getPaymentOptionFallback(
                    parameters.getPaymentOption(),
                    parameters.getPaymentInstrument(),
                    currencyCode,
                    true
            )
                    .andThen(Single.error(throwable));
        } else {
            return Single.error(throwable);
        }
    }

    private void onPreviewResponse(
            String paymentInstrument,
            UploadFundsParameters parameters,
            String reference,
            UploadFundsPreviewResponse response
    ) throws Exception {
        showPreview(
                paymentInstrument,
                parameters,
                response,
                reference
        );
    }

    private void onPreviewFailed(
            UploadFundsParameters parameters,
            Throwable throwable
    ) throws Exception {
        trackPreviewFailure(
                parameters,
                throwable
        );
    }

    @Override
    public void attachView(@NonNull DepositConfirmationView view) {
        super.attachView(view);
        // Screen tracking needs a LifecycleOwner; a view that is not one is attached without a
        // screen event.
        if (view instanceof LifecycleOwner) {
            getTracker().trackScreen(
                    "upload_funds_confirmation",
                    (LifecycleOwner) view
            );
        }
    }

    @Override
    public void loadLoyalty() {
        // A loyalty failure is only logged through onLoyaltyLoadFailed and leaves the view
        // unchanged.
        addDisposable(
                loyaltyInfoProvider.fetch()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onLoyaltyLoaded,
                                this::onLoyaltyLoadFailed
                        )
        );
    }

    /**
     * Maps a payment option to its disclaimer string. 0 means no disclaimer, both for null and for
     * any option not listed, and showPreview skips showDisclaimer on 0.
     */
    @VisibleForTesting
    @StringRes
    int getDisclaimerStringRes(@Nullable String paymentOption) {
        if (paymentOption == null) {
            return 0;
        }
        // Upper-casing with Locale.ROOT makes matching case-insensitive whatever the device
        // language, so "netpay" or "NetPay" both give R.string.eps_disclaimer.
        switch (paymentOption.toUpperCase(Locale.ROOT)) {
            case "NETPAY":
                return R.string.eps_disclaimer;
            case "ASTROPAY_OFFLINE_BANK":
                return R.string.disclaimer_offline_banking;
            case "ASTROPAY_CASH":
                return R.string.disclaimer_astropay_cash;
            case "ASTROPAY_NET_BANKING":
                return R.string.disclaimer_netbanking;
            case "ASTROPAY_UPI":
                return R.string.disclaimer_astropay_upi;
            case "NORDEA_SOLO":
                return R.string.disclaimer_nordea_solo;
            case "MISTERCASH":
                return R.string.confirm_deposit_disclaimer_mister_cash;
            case "INVALID":
                return R.string.astropay_redirect_info;
            case "BOKU":
                return R.string.boku_disclaimer;
            case "PAYSAFECASH":
                return R.string.paysafecash_disclaimer;
            case "FASTBANKTRANSFER":
                return R.string.disclaimer_fast_bank_transfer;
            case "MULTIBANCO":
                return R.string.multibanco_disclaimer;
            case "PAYSAFECARD":
                return R.string.paysafecard_disclaimer;
            case "EPAY":
                return R.string.disclaimer_epay;
            case "INSTANT_BANK_TRANSFER": // IBT
                return R.string.rapid_transfer_deposit_disclaimer;
            default:
                return 0;
        }
    }

    private void onLoyaltyLoaded(LoyaltyInfo info) throws Exception {
        withView(
                view -> LoyaltyHelper.apply(
                        info,
                        view
                )
        );
    }

    private void onLoyaltyLoadFailed(Throwable throwable) throws Exception {
        // Wrapping keeps the original throwable as the cause, so the logged exception has a fixed
        // message plus the loyalty failure's stack.
        getTracker().logException(new Exception("Error loading loyalty info", throwable));
    }

    private void onConfirmEvent(Object event) throws Exception {
        confirmDeposit((ConfirmRequest) event);
    }

    /**
     * pair.first and pair.second are cast to String and used as payment option and instrument, so
     * a non-String entry throws ClassCastException. No levels info exists on this 3DS path, hence
     * the null.
     */
    private void onAuthorizedUpload(int outcome, UploadFundsParameters parameters, String reference, Pair pair) throws Exception {
        transactionLoader.showLoader();
        withView(MvpView::hideLoader);
        showUploadOutcome(
                outcome,
                parameters.getAmount(),
                (String) pair.first,
                (String) pair.second,
                reference,
                null
        );
    }

    private void hideProgress() throws Exception {
        withView(MvpView::hideLoader);
    }

    /**
     * Checked in order: generalError wins over riskCheckError. The riskCheckError branch casts
     * throwable to ApiException, so it may only be true for one. hideLoader runs after each of the
     * three branches.
     */
    private void showUploadError(boolean generalError, boolean riskCheckError, Throwable throwable, boolean responseError, ErrorType errorType, DepositConfirmationView v) {
        if (generalError) {
            v.showPendingScreen();
        } else if (riskCheckError) {
            v.showApiError(
                    (ApiException) throwable
            );
        } else {
            // The mapper's second argument is true exactly when responseError is false.
            v.showError(responseMessageMapper.errorMessage(
                    7,
                    !responseError,
                    errorType
            ));
        }
        v.hideLoader();
    }

    private void showInvalidParameterError(DepositConfirmationView view) {
        view.showError(responseMessageMapper.genericMessage(7));
    }

    private void processUploadResponse(@NonNull UploadFundsParameters parameters,
                                       @NonNull UploadFundsResponse response,
                                       @NonNull String designatedMerchantId,
                                       @Nullable LevelsInfo levelsInfo,
                                       int outcome
    ) {
        // Runs before the status switch, so the refresher stops for pending, success, redirect and
        // failure alike.
        dashboardRefresher.stop();
        withView(view -> handleUploadStatus(
                response,
                parameters,
                designatedMerchantId,
                levelsInfo,
                outcome,
                view
        ));
    }

    private void handleUploadStatus(UploadFundsResponse response,
                                    UploadFundsParameters parameters,
                                    String designatedMerchantId,
                                    LevelsInfo levels,
                                    int outcome,
                                    DepositConfirmationView v) {
        v.hideLoader();
        // The status must be non-null, since a switch on a null String throws
        // NullPointerException. SCHEDULED and PROCESSED share the success path, and any unlisted
        // status, such as FAILED, goes to showUploadFailure.
        switch (response.getStatus()) {
            case "PENDING":
                v.showPendingScreen();
                break;
            case "SCHEDULED":
            case "PROCESSED":
                // designatedMerchantId is passed on as onUploadSuccess's reference argument.
                onUploadSuccess(parameters, response, designatedMerchantId, levels, outcome);
                break;
            case "CUSTOMER_REDIRECT":
                UploadFundsDetails redirectScreen = createRedirectScreen(response, parameters, designatedMerchantId);
                v.showRedirect(redirectScreen);
                break;
            default:
                showUploadFailure(response, v);
        }
    }

    @NonNull
    private UploadFundsDetails createRedirectScreen(
            @NonNull UploadFundsResponse response,
            @NonNull UploadFundsParameters parameters,
            @NonNull String designatedMerchantId
    ) {
        return new RedirectScreenFactory().create(response, parameters, designatedMerchantId);
    }

    private void showUploadOutcome(
            int outcome,
            @NonNull BigDecimal amount,
            @NonNull String paymentOption,
            @NonNull String paymentInstrument,
            @NonNull String reference,
            @Nullable LevelsInfo levelsInfo
    ) {
        // Codes 2 and 3 show the rejected and declined screens, and 1 and 6 show plain success.
        // Any other code shows the formatted amount with option, instrument and levels info, which
        // may be null.
        switch (outcome) {
            case 2:
                withView(DepositConfirmationView::showRejected);
                break;
            case 3:
                withView(DepositConfirmationView::showDeclined);
                break;
            case 1:
            case 6:
                withView(DepositConfirmationView::showSuccess);
                break;
            default:
                // reference fills the second argument of AmountFormatter.format, the slot that
                // showPreview fills with the customer currency.
                String displayAmount = AmountFormatter.format(amount, reference);
                withView(v -> v.showOutcome(
                        displayAmount,
                        paymentOption,
                        paymentInstrument,
                        levelsInfo
                ));
        }
    }

    private void complete3dsAuthentication(int requestCode,
                                           int resultCode,
                                           @Nullable Intent data,
                                           @NonNull UploadFundsParameters parameters,
                                           @Nullable String designatedMerchantId,
                                           @NonNull String reference,
                                           int outcome) {
        withView(MvpView::showLoader);
        // A missing result Intent is replaced by an empty one so the extras below can still reach
        // the use case.
        Intent intent = data != null ? data : new Intent();
        intent.putExtra("cvv", parameters.getCvv());
        intent.putExtra("paymentOption", parameters.getPaymentOption());
        intent.putExtra("paymentInstrumentId", parameters.getPaymentInstrument());
        intent.putExtra("transactionId", designatedMerchantId);

        // 4 matches the request code that routed this result here. Unlike the doAfterTerminate in
        // confirmDeposit, doFinally also runs on disposal, so hideProgress removes the loader
        // shown above on success, error or disposal.
        addDisposable(
                uploadFundsUseCase.create(
                        4,
                        requestCode,
                        resultCode,
                        intent
                )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doFinally(this::hideProgress)
                        .subscribe(
                                pair -> onAuthorizedUpload(
                                        outcome,
                                        parameters,
                                        reference,
                                        pair
                                ),
                                throwable -> onUploadError(
                                        throwable
                                )
                        )
        );
    }

    /**
     * Logs two events per failure. Example upload_error payment option for status FAILED and
     * option PSC: "uf:200:status=FAILED_paymentoption=PSC". %d uses Locale.ROOT, so the digits of
     * 200 are the same on every device.
     */
    private void showUploadFailure(UploadFundsResponse response, DepositConfirmationView v) {
        AnalyticsTracker tracker = getTracker();
        AnalyticsEvent.AnalyticsEventBuilder failureEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        failureEvent.setEvent("upload_failure");
        failureEvent.setPaymentOption(response.getPaymentOption());
        failureEvent.put("source", appState.getSource());
        tracker.logEvent(failureEvent.build());
        AnalyticsTracker errorTracker = getTracker();
        AnalyticsEvent.AnalyticsEventBuilder errorEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        errorEvent.setEvent("upload_error");
        errorEvent.setPaymentOption(
                String.format(
                        Locale.ROOT,
                        "uf:%d:status=%s_paymentoption=%s",
                        200,
                        response.getStatus(),
                        response.getPaymentOption()
                )
        );
        errorTracker.logEvent(errorEvent.build());
        boolean isBusinessAccount = AccountUtils.isVerifiedAccount(appState.getAccount());
        boolean isRiskTimeout = appConfig.isRiskCheckEnabled();
        // No hideLoader call is needed here, because handleUploadStatus hid the loader before
        // switching on the status.
        v.showError(responseMessageMapper.uploadErrorMessage(
                response,
                7,
                isBusinessAccount,
                isRiskTimeout
        ));
    }

    private void confirmDeposit(ConfirmRequest request) {
        getLoader().show();
        // The local paymentInstrument holds the payment option, which must be non-null or equals
        // throws NullPointerException.
        String paymentInstrument = request.parameters.getPaymentOption();
        // ASTROPAY_CASH and ASTROPAY_OFFLINE_BANK look up their payment method with an empty
        // cardBin; every other option passes the payment instrument.
        String cardBin = paymentInstrument.equals("ASTROPAY_CASH") ||
                paymentInstrument.equals("ASTROPAY_OFFLINE_BANK") ?
                "" :
                request.parameters.getPaymentInstrument();
        // Each step reshapes the result. fetchPaymentMethod gives (DepositMethod, currency code),
        // fetchCardBin swaps the method for the upload response, and fetchLoyaltyForPreview
        // appends levels info or null. doAfterTerminate hides the loader after success or error,
        // but not on disposal.
        addDisposable(
                walletAccounts.fetchAccounts()
                        .flatMap(walletAccount -> fetchPaymentMethod(
                                request,
                                cardBin,
                                walletAccount
                        ))
                        .flatMap(result -> fetchCardBin(
                                request,
                                result
                        ))
                        .flatMap(result -> fetchLoyaltyForPreview(result))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doAfterTerminate(
                                this::hideProgressOnTerminate
                        )
                        .subscribe(
                                details -> onDetailsFetched(
                                        request,
                                        details
                                ),
                                throwable -> onConfirmError(
                                        throwable
                                )
                        )
        );
    }

    /**
     * The wallet account's currency code is paired with the method so it survives into the
     * following flatMap steps.
     */
    private SingleSource fetchPaymentMethod(ConfirmRequest request, String cardBin, WalletAccount walletAccount) throws Exception {
        return paymentOptionRepository.getPaymentMethod(
                request.parameters.getPaymentOption(),
                cardBin,
                walletAccount.getCurrencyCode()
        ).map(paymentMethod -> Pair.create(
                paymentMethod,
                walletAccount.getCurrencyCode())
        );
    }

    /**
     * result.first must be a DepositMethod, because its BIN is the use case's second input; the
     * currency code in result.second is carried forward unchanged.
     */
    private SingleSource fetchCardBin(ConfirmRequest request, Pair result) throws Exception {
        return uploadFundsUseCase.execute(
                Pair.create(
                        request.parameters,
                        request.credentials
                ),
                ((DepositMethod) result.first).getBin()
        ).map(
                response -> Pair.create(
                        response,
                        result.second
                )
        );
    }

    private void onConfirmError(Throwable throwable) {
        dashboardRefresher.stop();
        // UseCaseException gets a dialog with code 4, the same code onActivityResult sends to
        // complete3dsAuthentication. Every other error goes through onUploadError's analytics and
        // message mapping.
        if (throwable instanceof UseCaseException) {
            withView(v -> {
                v.showErrorDialog((UseCaseException) throwable, 4);
                v.hideLoader();
            });
        } else {
            onUploadError(throwable);
        }
    }

    /**
     * Loyalty is fetched only when PinFormatter.shouldFetchLoyalty accepts the config country,
     * config currency and account type. A loyalty error becomes a null third slot, so it does not
     * fail the deposit.
     */
    private Single<Triple<UploadFundsResponse, String, LevelsInfo>> fetchLoyaltyForPreview(Pair<UploadFundsResponse, String> cardPair) {
        return PinFormatter.shouldFetchLoyalty(
                appConfig.getCountryCode(),
                appConfig.getCurrencyCode(),
                appState.getAccountType()
        ) ? loyaltyRepository.getLoyalty()
                .map(loyalty -> new Triple<>(cardPair.first, cardPair.second, loyalty))
                .onErrorReturn(e -> new Triple<>(cardPair.first, cardPair.second, null)) :
                Single.just(new Triple<>(cardPair.first, cardPair.second, null));
    }

    private void hideProgressOnTerminate() throws Exception {
        withView(MvpView::hideLoader);
    }

    /**
     * details holds (response, currency code, levels info or null); the currency code is passed on
     * as designatedMerchantId.
     */
    private void onDetailsFetched(ConfirmRequest request, Triple details) throws Exception {
        processUploadResponse(
                request.parameters,
                (UploadFundsResponse) details.getFirst(),
                (String) details.getSecond(),
                (LevelsInfo) details.getThird(),
                request.outcome
        );
    }

    private void showPreview(
            String paymentInstrument,
            UploadFundsParameters uploadParams,
            UploadFundsPreviewResponse response,
            @Nullable String reference
    ) {
        // Recorded before anything is shown; onConfirm clears it again.
        depositLogger.record(
                uploadParams,
                response,
                reference
        );
        AnalyticsTracker tracker = getTracker();
        AnalyticsEvent.AnalyticsEventBuilder successEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        successEvent.setEvent("upload_preview_success");
        successEvent.put("payment_instrument", uploadParams.getPaymentOption());
        successEvent.put("source", appState.getSource());
        tracker.logEvent(successEvent.build());
        // All three amounts are formatted in the customer currency taken from the preview
        // response.
        String displayCurrency = response.getCustomerCurrency();
        String balanceIncrease = AmountFormatter.format(
                response.getDisplayBalanceIncreaseAmount(),
                displayCurrency
        );
        String fees = AmountFormatter.format(
                response.getDisplayFeeAmount(),
                displayCurrency
        );
        // compareTo ignores scale, so a fee of 0.00 also counts as zero.
        boolean isFeesZero = response.getDisplayFeeAmount() != null
                && BigDecimal.ZERO.compareTo(response.getDisplayFeeAmount()) == 0;
        String customerAmount = AmountFormatter.format(
                response.getDisplayCustomerAmount(),
                displayCurrency
        );
        int disclaimerRes = getDisclaimerStringRes(uploadParams.getPaymentOption());
        withView(view -> {
            view.bindPreview(response);
            view.hideLoader();
            view.showPaymentInstrument(paymentInstrument);
            view.showBalanceIncrease(balanceIncrease);
            view.showFee(fees);
            view.setFeeZero(isFeesZero);
            view.showCustomerAmount(customerAmount);
            if (disclaimerRes != 0) {
                view.showDisclaimer(disclaimerRes);
            }
            view.setConfirmEnabled(true);
        });
        // The reference is shown only when given; null leaves that part of the view untouched.
        if (reference != null) {
            withView(view -> view.showReference(reference));
        }
    }

    private void trackPreviewFailure(UploadFundsParameters uploadFundsParameters, Throwable throwable) {
        AnalyticsTracker tracker = getTracker();
        AnalyticsEvent.AnalyticsEventBuilder failureEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        failureEvent.setEvent("upload_preview_failure");
        failureEvent.put("payment_instrument", uploadFundsParameters.getPaymentOption());
        // error_code carries the throwable's message, which may be null.
        failureEvent.put("error_code", throwable.getMessage());
        failureEvent.put("source", appState.getSource());
        tracker.logEvent(failureEvent.build());
        // For INVALID_PARAMETER, fallbackOnInvalidParameter has already requested the fallback
        // option, and the user sees the mapper's generic message. Other errors go to the base
        // class's handleError.
        if (throwable instanceof ApiException &&
                ((ApiException) throwable).errorType == ErrorType.INVALID_PARAMETER) {
            withView(MvpView::hideLoader);
            withView(this::showInvalidParameterError);
        } else {
            handleError(throwable);
        }
    }

    private void onUploadSuccess(
            @NonNull UploadFundsParameters parameters,
            @NonNull UploadFundsResponse response,
            @NonNull String reference,
            @Nullable LevelsInfo levelsInfo,
            int outcome
    ) {
        AnalyticsTracker tracker = getTracker();
        AnalyticsEvent.AnalyticsEventBuilder successEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        successEvent.setEvent("upload_success");
        successEvent.setPaymentOption(response.getPaymentOption());
        successEvent.put("source", appState.getSource());
        tracker.logEvent(successEvent.build());
        // Same order as onAuthorizedUpload: show the transaction loader, hide the view's loader,
        // then pick the outcome screen.
        transactionLoader.showLoader();
        withView(MvpView::hideLoader);
        showUploadOutcome(
                outcome,
                parameters.getAmount(),
                parameters.getPaymentOption(),
                parameters.getPaymentInstrument(),
                reference,
                levelsInfo
        );
    }

    private void onUploadError(Throwable throwable) {
        // Anything that is not an ApiException stays UNKNOWN; for example, a plain
        // RuntimeException logs the upload_error option "UF:UNKNOWN".
        ErrorType errorType = ErrorType.UNKNOWN;
        if (throwable instanceof ApiException) {
            errorType = ((ApiException) throwable).errorType;
        }
        // Each flag matches exactly one ErrorType, so at most one of the three is true.
        boolean generalError = errorType == ErrorType.GENERAL_ERROR;
        boolean riskCheckError = errorType == ErrorType.TIMEOUT_ERROR;
        boolean responseError = errorType == ErrorType.RISK_PROVIDER_ERROR;
        AnalyticsTracker tracker = getTracker();
        AnalyticsEvent.AnalyticsEventBuilder failureEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        failureEvent.setEvent("upload_failure");
        failureEvent.put("source", appState.getSource());
        tracker.logEvent(failureEvent.build());
        AnalyticsTracker errorTracker = getTracker();
        AnalyticsEvent.AnalyticsEventBuilder errorEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        errorEvent.setEvent("upload_error");
        // A TIMEOUT_ERROR, for example, is logged as upload_error with payment option
        // "UF:TIMEOUT_ERROR".
        errorEvent.setPaymentOption("UF:" + errorType.name());
        errorTracker.logEvent(errorEvent.build());
        // The message mapper always receives UNKNOWN here, not the resolved error type
        withView(v -> showUploadError(
                riskCheckError,
                responseError,
                throwable,
                generalError,
                ErrorType.UNKNOWN,
                v
        ));
    }

    private void retryOnResult(int resultCode, @NonNull ActivityResult result) {
        // 17 is the result DepositFailedActivity sets on back and on close. It reloads the preview
        // with the stored parameters, currency, merchant id and reference; other result codes do
        // nothing.
        if (17 == resultCode) {
            loadPreview(
                    result.parameters.getPaymentInstrument(),
                    result.parameters,
                    result.currencyCode,
                    result.designatedMerchantId,
                    result.reference
            );
        }
    }
}
