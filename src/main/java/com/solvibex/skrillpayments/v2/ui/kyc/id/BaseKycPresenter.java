/*
 * Network work runs on the IO scheduler, and results come back on the main thread before the view
 * is touched. Each scan request shows loading; the success paths hide it again before the scan
 * starts or the upload result appears, and failures go to handleError, where a 409 API error gets
 * its own message. The customer ID is read from the session store and, when it is 0, loaded from
 * the profile API first. Biometric decisions arrive on a stream subscribed at view start, and scan
 * references can be uploaded with or without loading feedback.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.id;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.nv.data.document.NVDocumentType;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.fenretia.wallet.risk.domain.repository.KycRepository;
import com.solvibex.skrillpayments.core.network.repository.UserProfileRepository;
import com.solvibex.skrillpayments.core.network.repository.IxrerexRepository;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.error.RequestErrorProcessor;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.me.CustomerComposite;
import com.solvibex.skrillpayments.v2.data.model.me.IxrerexCredentialsResponse;
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus;
import com.solvibex.skrillpayments.v2.data.model.me.NetverifyCredentialsResponse;
import com.solvibex.skrillpayments.v2.data.model.me.UploadStatusResponse;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.OnBackPressedProcessor;

import java.io.IOException;

/**
 * Shared KYC scan flow. It fetches Netverify and then Ixrerex credentials, makes sure the customer
 * ID is known, and asks the view to start the Ixrerex scan. It also uploads scan references and
 * reacts to the biometric choice.
 */
public abstract class BaseKycPresenter<V extends KycView> extends BasePresenter<V> implements TaldaVikContract<V> {

    protected final KycRepository kycApi;
    protected final SessionStorage customerStore;
    /**
     * Used only through observeStatus, whose values go to handleBiometricResult.
     */
    protected final OnBackPressedProcessor kycStatusProvider;
    private final IxrerexRepository configService;
    private final UserProfileRepository profileApi;
    private final RequestErrorProcessor errorMapper;

    BaseKycPresenter(
            @NonNull AnalyticsHub tracker,
            @NonNull KycRepository kycApi,
            @NonNull IxrerexRepository configService,
            @NonNull SessionStorage customerStore,
            @NonNull RequestErrorProcessor errorMapper,
            @NonNull UserProfileRepository profileApi,
            @NonNull OnBackPressedProcessor kycStatusProvider) {
        super(tracker);

        this.kycApi = kycApi;
        this.configService = configService;
        this.customerStore = customerStore;
        this.errorMapper = errorMapper;
        this.profileApi = profileApi;
        this.kycStatusProvider = kycStatusProvider;
    }

    /**
     * A user-started scan asks for biometrics if necessary, while the path from
     * onKycStatusReceived passes false.
     */
    @Override
    public void startScan(@Nullable NVDocumentType selectedType) {
        submitKycScan(selectedType, true);
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner mvpView) {
        super.onViewStarted(mvpView);
        // Each choice emitted by the stream is applied to the view by handleBiometricResult.
        addDisposable(
            kycStatusProvider.observeStatus()
                .subscribe(this::handleBiometricResult)
        );
    }

    /**
     * The throwable passed in is not logged; instead the crash reporter receives a new IOException
     * with a fixed message each time.
     */
    private void onScanSubmitFailed(Throwable t) throws Exception {
        getCrashReporter().logException(new IOException("Submit KYC scan reference failed."));
    }

    /**
     * showBiometricsIfNecessary goes to the Netverify credentials request. If either credentials
     * request fails, the chain stops and handleError receives the error, so the scan never starts.
     */
    protected void submitKycScan(@Nullable NVDocumentType type, boolean showBiometricsIfNecessary) {
        // This loading is hidden in launchIxrerexScan, in handleError, or by hideLoadingView when
        // the customer is loaded.
        withView(MvpView::showLoading);
        // The Ixrerex credentials are requested only after the Netverify response arrives, because
        // the session needs its scan reference and callback URL.
        addDisposable(kycApi.getNetverifyCredentials(showBiometricsIfNecessary)
            .flatMap(this::fetchIxrerexCredentials)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                (session) -> startTaldaVik(type, session),
                this::handleError
            )
        );
    }

    /**
     * Only logs the cause; the view is not told.
     */
    @Override
    public void onPlatformNotSupported(@NonNull PlatformNotSupportedException cause) {
        getCrashReporter().logException(cause);
    }

    /**
     * Immutable bundle handed from the credentials chain to launchIxrerexScan. The scan reference
     * and callback URL come from the Netverify mobile session, and the credentials come from the
     * Ixrerex request.
     */
    private static final class IxrerexScanSession {
        private final String merchantIdScanReference;
        private final String callbackUrl;
        private final IxrerexCredentialsResponse credentials;

        private IxrerexScanSession(String merchantIdScanReference, String callbackUrl,
                IxrerexCredentialsResponse ixrerexCredentialsResponse) {
            this.merchantIdScanReference = merchantIdScanReference;
            this.callbackUrl = callbackUrl;
            this.credentials = ixrerexCredentialsResponse;
        }

        private static IxrerexScanSession create(@NonNull String merchantIdScanReference,
                @NonNull String callbackUrl,
                @NonNull IxrerexCredentialsResponse ixrerexCredentialsResponse) {

            return new IxrerexScanSession(merchantIdScanReference, callbackUrl, ixrerexCredentialsResponse);
        }
    }

    /**
     * The Netverify response is read only after the Ixrerex credentials arrive, and then both are
     * wrapped into one session; an error from getIxrerexCredentials fails the whole chain.
     */
    private io.reactivex.Single<IxrerexScanSession> fetchIxrerexCredentials(NetverifyCredentialsResponse response) {
        return configService.getIxrerexCredentials()
                .flatMap((ixrerexCredentialsResponse ->  io.reactivex.Single.just(IxrerexScanSession.create(
                        response.getIxrerexMobileSession().getMerchantIdScanReference(),
                        response.getIxrerexMobileSession().getCallbackUrl(),
                        ixrerexCredentialsResponse)
                )));
    }

    /**
     * A stored customer ID of 0 means no customer is loaded. For example, 0L triggers the profile
     * request, while 42L starts the scan at once with "42" as the customer ID.
     */
    private void startTaldaVik(NVDocumentType docType, IxrerexScanSession ixrerexConfig) throws Exception {
        if (customerStore.getCustomerId() != 0L) {
            startScanFlow(ixrerexConfig, docType);
        } else {
            loadCustomerThenStart(ixrerexConfig, docType);
        }
    }

    /**
     * doAfterTerminate hides loading after either onCustomerLoaded or handleError has run, so it
     * also fires when the customer request fails.
     */
    private void loadCustomerThenStart(@NonNull IxrerexScanSession ixrerexConfig, @Nullable NVDocumentType docType) {
        // The loaded customer is stored in the session before the scan starts, since
        // launchIxrerexScan reads the customer ID from the session.
        addDisposable(profileApi.getCustomer("profile-settings", "primary-address", "customer-trn-type")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(
                    (composite) -> onCustomerLoaded(ixrerexConfig, docType, composite),
                    this::handleError
                )
        );
    }

    private void onCustomerLoaded(IxrerexScanSession sessionConfig, NVDocumentType selectedType, CustomerComposite customerComposite) throws Exception {
        customerStore.saveCustomer(customerComposite);
        startScanFlow(sessionConfig, selectedType);
    }

    private void startScanFlow(@NonNull IxrerexScanSession ixrerexConfig, @Nullable NVDocumentType docType) {
        withView(view -> launchIxrerexScan(ixrerexConfig, docType, view));
    }

    private void hideLoadingView() throws Exception {
        withView(MvpView::hideLoading);
    }

    /**
     * Boolean.TRUE.equals treats null like false, so only an explicit true closes the view; any
     * other value continues without biometrics.
     */
    private void handleBiometricResult(Boolean proceedWithBiometrics) throws Exception {
        withView(Boolean.TRUE.equals(proceedWithBiometrics) ?
                KycView::close :
                KycView::proceedWithoutBiometrics);
    }

    /**
     * Loading is hidden before the hand-off, and the customer ID is sent as decimal text, so
     * 12345L becomes "12345".
     */
    private void launchIxrerexScan(IxrerexScanSession session, NVDocumentType type, KycView view) {
        view.hideLoading();
        view.startIxrerexScan(
                session.credentials.getIxrerexApiCleintDetails().getApiToken(),
                session.credentials.getIxrerexApiCleintDetails().getApiSecret(),
                session.merchantIdScanReference,
                session.callbackUrl,
                String.valueOf(customerStore.getCustomerId()),
                type
        );
    }

    /**
     * uploadScanReference takes the merchant reference first, so the arguments are passed in the
     * reverse of this method's order. Loading shown here ends in onUploadStatus, or the error goes
     * to handleError.
     */
    public void submitScanReference(@NonNull final String scanRef, @NonNull final String merchantReference) {
        withView(MvpView::showLoading);
        addDisposable(kycApi.uploadScanReference(merchantReference, scanRef)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                result -> onUploadStatus(result),
                (throwable) -> handleError(throwable)
            )
        );
    }

    /**
     * Shows no loading and ignores the response body. Errors are logged through onScanSubmitFailed
     * and then dropped by the empty error consumer, so they reach neither RxJava's global error
     * handler nor the view.
     */
    public void submitScanReferenceSilently(@NonNull String scanRef, @NonNull String merchantReference) {
        addDisposable(kycApi.uploadScanReference(merchantReference, scanRef)
            .ignoreElement()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError((Throwable throwable) -> onScanSubmitFailed(throwable))
            .subscribe(() -> { }, (Throwable throwable) -> { })
        );
    }

    /**
     * The upload response is not inspected; any success shows the same message.
     */
    private void onUploadStatus(UploadStatusResponse uploadStatus) throws Exception {
        withView(view -> {
            view.hideLoading();
            view.showUploadSuccess();
        });
    }

    @Override
    public void onKycStatusReceived(@NonNull KycStatus kycStatus, boolean initialCheck, @Nullable NVDocumentType selectedType) {
        // A null consent flag counts as false. For example, a first check with the flag true shows
        // the prompt, while a later check, or a flag that is false or null, starts the scan with
        // showBiometricsIfNecessary false.
        final boolean isBioOptional = Boolean.TRUE.equals(kycStatus.getBiometricConsentEnabled());

        if (initialCheck && isBioOptional) {
            withView(view -> view.showBiometricPrompt(selectedType));
        } else {
            submitKycScan(selectedType, false);
        }
    }


    @Override
    protected void handleError(@NonNull Throwable error) {
        // Every ApiException goes to the error processor first. A 409 then shows its own message
        // and skips the base handling, while other codes and non-API errors fall through to
        // super.handleError.
        if (error instanceof ApiException) {
            ApiException apiError = (ApiException) error;
            errorMapper.process(apiError.error);
            // 409: a verification is already in progress
            if (409 == apiError.code) {
                withView(view -> {
                    view.hideLoading();
                    view.showError(R.string.error, R.string.verification_in_progress);
                });
                return;
            }
        }
        super.handleError(error);
    }
}
