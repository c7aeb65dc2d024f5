package com.solvibex.skrillpayments.v2.ui.deposit.redirect

import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.solvibex.skrillpayments.utils.PinFormatter
import com.solvibex.skrillpayments.core.data.repository.CurrencyFormatter
import analytics.AnalyticsHub as Tracker
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.transactions.UploadFundsStatusResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class UploadFundsRedirectionPresenter(
    tracker: Tracker,
    val depositRepo: CurrencyFormatter,
    private val sessionStorage: SessionStorage
) : BasePresenter<UploadFundsView>(tracker), UploadFundsRedirectionContract {

    companion object {
        /**
         * Callback URL path indicating the deposit transaction was successful.
         */
        private const val PATH_SUCCESS = "success"

        /**
         * Callback URL path indicating the deposit transaction failed.
         */
        private const val PATH_FAILURE = "failure"

        /**
         * Request code of the permission asked for before showing the request.
         */
        private const val REQUEST_SHOW_REQUEST_PERMISSION = 115

        /**
         * Request code of the permission asked for before showing the URL.
         */
        private const val REQUEST_STORAGE_PERMISSION = 116
    }
    private var url: String? = null
    private var request: String? = null
    private lateinit var uploadFundsDetails: UploadFundsDetails
    private var pollingSubscription: Disposable? = null

    override fun onUrlRequested(url: String, shouldAskForPermission: Boolean,
                                hasPermission: Boolean) {
        // Kept so that the permission result can show it once permission is granted.
        this.url = url
        if (shouldAskForPermission && !hasPermission) {
            executeOnView { it.requestStoragePermission(REQUEST_STORAGE_PERMISSION) }
        } else {
            executeOnView {
                this.url?.let { it1 -> it.showUrl(it1) }
            }
        }
    }

    override fun attachView(view: UploadFundsView) {
        super.attachView(view)
        // The screen is tracked only for views that are LifecycleOwners.
        if (view is LifecycleOwner) {
            analyticsTracker.trackScreen("upload_funds_redirection", view)
        }
    }

    /**
     * Submits the redirect request of an upload.
     *
     * @param details the details regarding this upload.
     */
    private fun submitRequest(details: UploadFundsDetails) {
        val redirect = details.redirectRequest
        val url = redirect.url

        // Only a non-GET request with parameters is posted, as a UTF-8 encoded body. A GET, or any
        // method with no parameters, just loads the URL.
        if ((!"GET".equals(redirect.method, ignoreCase = true))
            && redirect.params.isNotEmpty()) {
            val data = PinFormatter.encodeParameters(
                redirect.params, StandardCharsets.UTF_8.name(),
                analyticsTracker.sessionId)

            executeOnView { it.postData(url, data.toByteArray(StandardCharsets.UTF_8)) }
        } else {
            executeOnView { it.loadRequest(url) }
        }
    }

    override fun onRequestReceived(request: String, shouldAskForPermission: Boolean,
                                   hasPermission: Boolean) {
        // Kept for handleRequestResult; nothing is shown here when no permission request is made.
        this.request = request
        if (!hasPermission && shouldAskForPermission) {
            executeOnView { it.requestPermission(REQUEST_SHOW_REQUEST_PERMISSION) }
        }
    }

    override fun shouldOverrideUrlLoading(uri: Uri): Boolean {
        // Returning true stops the web view from loading the blank page.
        if ("about:blank" == uri.toString()) {
            return true
        }

        // A URI without a host is never loaded; it is reported to the view as unsupported.
        if (null != uri.host) {
            return handleHttpUri(uri)
        }

        executeOnView { it.showUnsupportedUri(uri.toString()) }

        return true
    }

    /**
     * Handles a HTTP deep link.
     *
     * @param uri a HTTP deep link.
     * @return true if the link is handled here or false if the web view
     * should load it.
     */
    private fun handleHttpUri(uri: Uri): Boolean {
        val host = uri.host
        val pathSegments = uri.pathSegments

        // Handle our request.
        if ("skrill.android.com" == host) {
            handleCallbackPath(pathSegments)
            return true
        }

        // Links containing "pdf" that are not on docs.google.com are also opened through the view.
        // Because false is still returned, the web view loads them as well.
        if ("docs.google.com" != host) {
            if (uri.toString().contains("pdf")) {
                executeOnView { it.openUri(uri) }
            }
        }
        return false
    }

    /**
     * Handles the callback path resolving to this app.
     *
     * @param pathSegments the path segments of a callback URL.
     */
    private fun handleCallbackPath(pathSegments: List<String>) {
        // Both checks are independent, so a path holding both segments runs both branches.
        if (pathSegments.contains(PATH_SUCCESS)) {
            executeOnView { it.finishFlow() }

            startPolling()
        }

        if (pathSegments.contains(PATH_FAILURE)) {
            // uploadFundsDetails is lateinit, so a callback that arrives before
            // setUploadFundsDetails throws.
            trackUploadEvent("upload_failure",
                uploadFundsDetails.paymentOption,
                sessionStorage.paymentSource
            )

            trackUploadError("upload_error", "ULR:GOT failure callback")

            executeOnView { it.showFailure() }
        }
    }

    /**
     * Starts polling the upload status in order to determine when
     * this upload has been completed successfully or not.
     */
    private fun startPolling() {
        // Waits one second, then polls every second. takeUntil lets the first completed response
        // through and then ends the stream, and filter drops the responses before it, so
        // handleUploadStatus runs at most once per polling run. Any error from the status call
        // ends polling and shows the failure instead.
        pollingSubscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .flatMapSingle { depositRepo.getUploadFundsStatus(uploadFundsDetails.requestId) }
                .takeUntil { response -> isUploadCompleted(response) }
                .filter { response -> isUploadCompleted(response) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> handleUploadStatus(response) },
                        { showUploadFailure() }
                )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        pollingSubscription?.let {
            if (false == it.isDisposed) {
                startPolling()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        pollingSubscription?.let {
            if (true == it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * @param response a upload funds status response.
     * @return true when upload is considered to have completed.
     */
    private fun isUploadCompleted(response: UploadFundsStatusResponse): Boolean {
        // An in-progress status counts as completed only for these three payment options. For
        // example, "multibanco" in progress stops polling, while any other option in progress
        // keeps polling until it succeeds, fails or becomes pending.
        val inProgress = response.isInProgress
        val isPaysafecashInProgress = inProgress
                && uploadFundsDetails.paymentOption.equals("PAYSAFECASH", ignoreCase = true)
        val isMultibancoInProgress = inProgress
                && "MULTIBANCO"
                .equals(uploadFundsDetails.paymentOption, ignoreCase = true)
        val isFastbanktransferInProgress =  inProgress
                && "FASTBANKTRANSFER"
                .equals(uploadFundsDetails.paymentOption, ignoreCase = true)

        val isInProgress = isPaysafecashInProgress || isMultibancoInProgress || isFastbanktransferInProgress

        return (response.isFailure
                || response.isSuccess
                || response.isPending
                || isInProgress)
    }

    /**
     * Displays the actual upload result after the upload has been processed.
     *
     * @param response the response of the status request.
     */
    private fun handleUploadStatus(response: UploadFundsStatusResponse) {
        // Disposed here so that no later tick can deliver a second result.
        pollingSubscription?.let {
            if (false == it.isDisposed) {
                it.dispose()
            }
        }

        // In-progress and pending are logged as "upload_success", but the user is shown the
        // pending screen rather than the result.
        if (response.isSuccess || response.isInProgress || response.isPending) {

            trackUploadEvent("upload_success",
                    uploadFundsDetails.paymentOption,
                    sessionStorage.paymentSource)

            executeOnView {
                if (response.isInProgress || response.isPending) {
                    it.showUploadPending(uploadFundsDetails.paymentOption,
                            uploadFundsDetails.amount)
                } else {
                    it.showUploadResult(uploadFundsDetails.transactionId,
                            uploadFundsDetails.paymentOption,
                            uploadFundsDetails.amount)
                }
            }
        } else {
            showUploadFailure()
        }
    }

    /**
     * Tracks the failure of the upload and displays a failure to the user.
     */
    private fun showUploadFailure() {

        trackUploadEvent("upload_failure",
                uploadFundsDetails.paymentOption,
                sessionStorage.paymentSource)

        // For example, "PAYSAFECASH" gives "ufr:failure_paymentoption:PAYSAFECASH".
        val errorMessage = String.format("ufr:%s_paymentoption:%s",
                "failure",
                uploadFundsDetails.paymentOption)

        trackUploadError("upload_error", errorMessage)
        executeOnView { it.showFailure() }
    }

    /**
     * Tracks an event regarding an upload funds flow.
     *
     * @param eventName         the name of the event.
     * @param paymentOption     the payment the user used to perform the upload.
     * @param paymentSource     the source of this flow.
     */
    private fun trackUploadEvent(eventName: String, paymentOption: String?,
                                 paymentSource: String?) {
        val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder()
        eventBuilder.setName(eventName)
        eventBuilder.setAdditionalInformation(paymentOption)
        eventBuilder.addParameter("source", paymentSource)
        analyticsTracker.logEvent(eventBuilder.build())
    }

    /**
     * Tracks an error during an upload funds flow.
     *
     * @param errorName   the name of the error.
     * @param errorDetail the current error message.
     */
    private fun trackUploadError(errorName: String, errorDetail: String) {
        val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder()

        // Error events start from the builder defaults; upload events do not.
        eventBuilder.withDefaults()
        eventBuilder.setName(errorName)
        eventBuilder.setAdditionalInformation(errorDetail)
        analyticsTracker.logEvent(eventBuilder.build())
    }

    /**
     * Any request code other than the two above throws.
     */
    override fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> handleUrlResult(grantResults)
            REQUEST_SHOW_REQUEST_PERMISSION -> handleRequestResult(grantResults)
            else -> throw IllegalArgumentException("Unknown permission request code")
        }
    }


    /**
     * Handles the user's choice regarding the permission asked for
     * before showing the request.
     *
     * @param grantResults the request results, whether permission is granted
     * or not.
     */
    private fun handleRequestResult(grantResults: IntArray) {
        // An empty result, as from a cancelled dialog, counts as denied and shows the fallback.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            executeOnView { request?.let { it1 -> it.showRequest(it1) } }
        } else {
            executeOnView { request?.let { it1 -> it.showRequestFallback(it1) } }
        }
    }

    /**
     * Handles the user's choice regarding the permission asked for
     * before showing the URL.
     *
     * @param grantResults the request results, whether permission is granted
     * or not.
     */
    private fun handleUrlResult(grantResults: IntArray) {
        // When permission is denied or the result is empty, nothing is shown.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            executeOnView { url?.let { it1 -> it.showUrl(it1) } }
        }
    }

    override fun setUploadFundsDetails(uploadFundsDetails: UploadFundsDetails) {
        // Must be set before submitRequest and before any callback or polling reads it.
        this.uploadFundsDetails = uploadFundsDetails

        // The confirmation is shown, and the request is still submitted straight afterwards.
        if (uploadFundsDetails.requiresConfirmation) {
            executeOnView { it.showConfirmation() }
        }

        submitRequest(uploadFundsDetails)
    }
}
