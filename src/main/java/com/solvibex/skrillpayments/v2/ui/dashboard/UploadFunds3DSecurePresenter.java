/*
 * Drives the 3-D Secure step. startThreeDSecure stores the upload parameters and preview response,
 * builds a form-encoded PaReq/TermUrl/MD body and has the view POST it to the redirection link.
 * When the WebView finishes loading the TermUrl, the page is hidden and startPolling repeatedly
 * requests the authentication status. handleAuthResponse logs analytics for each reply and tells
 * the view of success or failure, while request errors go through handleError to reportFailure.
 * The disposable and the pollingStopped flag let onStop pause polling and onStart resume it;
 * startThreeDSecure must run first, because onPageLoaded and startPolling read the stored
 * response.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.network.services.CurrencyFormatter;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.network.error.ErrorType;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.transactions.UploadFundsParameters;
import com.solvibex.skrillpayments.v2.data.model.transactions.UploadFundsResponse;
import com.solvibex.skrillpayments.v2.data.model.transactions.UploadFundsS3DAuthResponse;
import com.solvibex.skrillpayments.v2.data.model.transactions.UploadFundsS3DParameters;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.utils.TextUtils2;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public class UploadFunds3DSecurePresenter extends BasePresenter<UploadFunds3DSecureView> implements UploadFunds3DSecurePresenterContract {

    @NonNull
    private final CurrencyFormatter uploadService;
    @NonNull
    private final SessionStorage sourceProvider;

    /**
     * The current polling subscription; null until startPolling first runs.
     */
    private Disposable disposable;
    /**
     * Set only by onStop when it cut a live poll, so onStart knows to resume.
     */
    private boolean pollingStopped;
    private UploadFundsParameters uploadParameters;
    private UploadFundsResponse uploadResponse;
    private UploadFundsS3DParameters s3dParameters;

    public UploadFunds3DSecurePresenter(@NonNull AnalyticsHub analyticsController,
                                        @NonNull CurrencyFormatter uploadService,
                                        @NonNull SessionStorage sourceProvider) {
        super(analyticsController);
        this.uploadService = uploadService;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public void startThreeDSecure(@NonNull final UploadFundsParameters uploadParameters,
                                  @NonNull final UploadFundsResponse uploadResponse) {
        this.uploadResponse = uploadResponse;
        this.uploadParameters = uploadParameters;
        // The CVV from the upload parameters goes with every status request; the second argument
        // stays null.
        this.s3dParameters = new UploadFundsS3DParameters(uploadParameters.getCvv(), null);

        final String paReq = this.uploadResponse.getRedirection().getPaReq();
        final String termUrl = this.uploadResponse.getRedirection().getTermUrl();
        final String md = this.uploadResponse.getRedirection().getMd();
        try {
            // Each value is URL-encoded so an & or = inside it cannot split the fields. For
            // example, a=1&b becomes a%3D1%26b.
            final String authRequestToPost = "PaReq=" + URLEncoder.encode(paReq, "UTF-8") +
                    "&TermUrl=" + URLEncoder.encode(termUrl, "UTF-8") +
                    "&MD=" + URLEncoder.encode(md, "UTF-8");
            executeOnView(view -> postRedirectForm(authRequestToPost, view));
        } catch (final UnsupportedEncodingException e) {
            // UTF-8 is always available, but the checked exception still has to be caught; it maps
            // to the generic error dialog.
            executeOnView(UploadFunds3DSecureView::showErrorDialog);
        }
    }

    private static boolean isStatusSuccessful(@NonNull final UploadFundsS3DAuthResponse authResponse) {
        // Any non-empty status counts, not only a processed one. This is the test that ends the
        // repeat loop in startPolling.
        return TextUtils2.isNotEmpty(authResponse.getStatus());
    }

    private void postRedirectForm(String authRequestToPost, UploadFunds3DSecureView view) {
        // The form is posted to the redirection link's href. The TermUrl only travels in the body
        // and is matched later in onPageLoaded.
        view.postUrl(uploadResponse.getRedirection().getLink().getHref(), authRequestToPost.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public void onCancel() {
        executeOnView(UploadFunds3DSecureView::cancel);
    }

    @Override
    public void onPageLoaded(@Nullable final String url) {
        // Exact string match: a load of the TermUrl with a different query or a trailing slash
        // does not start polling.
        if (url != null && url.equals(uploadResponse.getRedirection().getTermUrl())) {
            executeOnView(UploadFunds3DSecureView::hideWebView);
            startPolling();
        }
    }

    @Override
    public void attachView(@NonNull UploadFunds3DSecureView view) {
        super.attachView(view);
        if (view instanceof LifecycleOwner) {
            // Screen tracking needs a LifecycleOwner; a view that is not one is attached without
            // tracking.
            getAnalyticsTracker().trackScreen("upload_funds_s3d", (LifecycleOwner) view);
        }
    }

    @Override
    public void onStart() {
        // Restarts when onStop paused polling, or when a subscription is still live. On the first
        // start the disposable is null and the flag is false, so nothing happens.
        if (pollingStopped || (disposable != null && !disposable.isDisposed())) {
            pollingStopped = false;
            // Disposing before re-subscribing means two polls never run at the same time.
            disposable.dispose();
            startPolling();
        }
    }

    @Override
    public void onStop() {
        if (disposable != null && !disposable.isDisposed()) {
            // The flag is set only when a live poll was cut, so onStart never resumes a finished
            // or never-started poll.
            pollingStopped = true;
            disposable.dispose();
        }
    }

    private void notifySuccess(UploadFunds3DSecureView view) {
        // The payment option comes from the preview response and the instrument from the original
        // parameters.
        view.onSuccess(uploadResponse.getPaymentOption(), uploadParameters.getPaymentInstrument());
    }


    // Requests the 3-D Secure status once per second until a status is returned.
    public void startPolling() {
        // Trace of one cycle: request, then delay(1000) holds the reply for 1 s; on completion,
        // repeatWhen resubscribes after another 1 s. That is about one request per 2 s plus
        // network time. takeUntil passes on the first reply with a non-empty status and then
        // completes; replies with an empty status also reach handleAuthResponse.
        disposable = uploadService
                .requestS3DAuthStatus(uploadResponse.getId(), s3dParameters)
                .delay(1000, TimeUnit.MILLISECONDS)
                .repeatWhen(attempts -> attempts.delay(1000, TimeUnit.MILLISECONDS))
                .takeUntil(UploadFunds3DSecurePresenter::isStatusSuccessful)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleAuthResponse,
                        this::handleError);
    }

    /**
     * Any error ends the polling chain. Only an ApiException carries a specific ErrorType; every
     * other error is reported as UNKNOWN.
     */
    private void handleError(@NonNull Throwable error) throws Exception {
        final ErrorType errorType;
        if (error instanceof ApiException) {
            errorType = ((ApiException) error).errorType;
        } else {
            errorType = ErrorType.UNKNOWN;
        }
        reportFailure(errorType);
    }

    private void reportFailure(final ErrorType errorType) {
        final AnalyticsTracker failureTracker = getAnalyticsTracker();
        final AnalyticsEventBuilder failureEvent = new AnalyticsEventBuilder();
        failureEvent.setName("upload_failure");
        failureEvent.setLabel(uploadResponse.getPaymentOption());
        failureEvent.addParameter("source", sourceProvider.getSource());
        failureTracker.logEvent(failureEvent.build());
        final AnalyticsTracker errorTracker = getAnalyticsTracker();
        final AnalyticsEventBuilder errorEvent = new AnalyticsEventBuilder();
        errorEvent.setName("upload_error");
        // Label example: errorType UNKNOWN and payment option CARD give
        // s3d:UNKNOWN_paymentoption:CARD.
        errorEvent.setLabel(String.format("s3d:%s_paymentoption:%s", errorType.name(), uploadResponse.getPaymentOption()));
        errorTracker.logEvent(errorEvent.build());
        executeOnView(v -> v.showErrorHelpDialog(errorType));
    }

    private void handleAuthResponse(@NonNull UploadFundsS3DAuthResponse authResponse) {
        final MvpPresenter.ViewAction<UploadFunds3DSecureView> action;
        // Processed is checked before failed. A reply that is neither is ignored, and polling goes
        // on unless its status was non-empty.
        if (authResponse.isProcessed()) {
            final AnalyticsTracker successTracker = getAnalyticsTracker();
            final AnalyticsEventBuilder successEvent = new AnalyticsEventBuilder();
            successEvent.setName("upload_success");
            successEvent.setLabel(uploadResponse.getPaymentOption());
            successEvent.addParameter("source", sourceProvider.getSource());
            successTracker.logEvent(successEvent.build());
            action = this::notifySuccess;
        } else if (authResponse.isFailed()) {
            final AnalyticsTracker failureTracker = getAnalyticsTracker();
            final AnalyticsEventBuilder failureEvent = new AnalyticsEventBuilder();
            failureEvent.setName("upload_failure");
            failureEvent.setLabel(uploadResponse.getPaymentOption());
            failureEvent.addParameter("source", sourceProvider.getSource());
            failureTracker.logEvent(failureEvent.build());
            final AnalyticsTracker errorTracker = getAnalyticsTracker();
            final AnalyticsEventBuilder errorEvent = new AnalyticsEventBuilder();
            errorEvent.reset();
            errorEvent.setName("upload_error");
            // The fixed word "failure" fills the slot where reportFailure puts the ErrorType name.
            errorEvent.setLabel(String.format("s3d:%s_paymentoption:%s",  "failure", uploadResponse.getPaymentOption()));
            errorTracker.logEvent(errorEvent.build());
            // The view receives UNKNOWN, so its dialog is the same as for an unclassified request
            // error.
            action = v -> v.showErrorHelpDialog(ErrorType.UNKNOWN);
        } else {
            return;
        }
        executeOnView(action);
    }

}
