/*
 * Runs a deposit redirect inside a WebView and then finds out how the deposit ended. It loads the
 * redirect link by GET or POST, watches URL loads for the two return URLs, and polls the deposit
 * status in one coroutine job until a terminal status decides whether the view finishes with
 * success, as pending or with suggested actions. It also sends WebView permission prompts through
 * Android permission requests, reports page JavaScript errors, and remembers the URL or request
 * waiting on a permission in fields. The redirect state it pushes to the view is handed back to
 * initialize and resumeRedirection, so a recreated screen neither reloads the page nor loses a
 * poll.
 */
package com.fenretia.wallet.deposit.ui.redirect

import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.SafeBrowsingResponseCompat
import app.deposit.model.HookMode
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.deposit.data.network.model.DepositMonitorRequest
import com.fenretia.wallet.deposit.data.network.model.DepositPayload
import com.fenretia.wallet.deposit.domain.repository.model.Redirection
import com.fenretia.wallet.deposit.domain.repository.model.UploadFundsStatus
import com.fenretia.wallet.deposit.ui.common.utils.UrlEncodeResolver
import com.fenretia.wallet.networking.model.DataException
import app.consent2.SessionChecker
import deposit6.SuggestedActions as DepositSuggestedActions
import app.errors.ErrorCode
import app.deposit6.HookTypeResolver
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import app.auth3.ModelProvider as PresenterFacade
import redirection.RedirectionConfig
import deposit5.DepositFundsRepositoryImpl as DepositFundsRepository
import deposit5.DepositMonitorRepositoryImpl as DepositMonitorRepository
import resources.AppResources
import app.retry.RetryPolicy
import session.SessionStorage
import app.deposit.flow.VoucherPaymentChecker
import app.deposit2.DepositUrlBuilder
import welsavik.SafeBrowsingCallback

internal class UploadFundsRedirectionPresenter(
    presenterFacade: PresenterFacade,
    private val depositFundsRepository: DepositFundsRepository,
    private val sessionStorage: SessionStorage,
    private val depositMonitoringRepository: DepositMonitorRepository,
    private val urlEncodeResolver: UrlEncodeResolver,
    private val uploadFundsStatusResolver: VoucherPaymentChecker,
    private val usCustomerResolver: SessionChecker,
    private val webViewSafeBrowsingSharedApi: SafeBrowsingCallback,
    private val resolveApmIntegrationInteractor: HookTypeResolver,
    private val redirectionUrlProvider: DepositUrlBuilder
) : BasePresenter<RedirectionView>(presenterFacade),
    RedirectionPresenterContract {

    /**
     * The single polling job. It is cleared only in onStop, so while it holds a job, later
     * startStatusCheck calls update the view state but start no second poll.
     */
    private var statusCheckJob: Job? = null
    /**
     * Set by handleLocationUrl and read once the storage permission result arrives, so the
     * download can start after the dialog.
     */
    private var pendingUrl: String? = null
    /**
     * Set by handleCameraPermission and used by onMediaPermissionResult to allow or deny
     * geolocation for that request.
     */
    private var pendingRequest: String? = null

    override fun attachView(view: RedirectionView) {
        super.attachView(view)
        if (view is LifecycleOwner) {
            analyticsTracker.trackScreen(SCREEN_UPLOAD_FUNDS_REDIRECTION, view)
        }
    }

    override fun loadRedirection(
        redirectionConfig: RedirectionConfig,
        state: DepositRedirectState,
        uri: Uri?
    ) {
        // An active redirect with no URI means the user came back without a return URL, so polling
        // starts with the limited policy. A URI goes through the return URL match, and its Boolean
        // result is ignored here.
        when (state) {
            is DepositRedirectState.ActiveRedirect -> {
                handleRedirectionUri(redirectionConfig, uri)
            }
            DepositRedirectState.NonInitialized -> {
                applyOnView { hideProgress() }
            }
        }
    }

    override fun resumeRedirection(
        redirectionConfig: RedirectionConfig,
        state: DepositRedirectState
    ) {
        // Only a saved StatusCheck state restarts polling, with its saved retry policy. This
        // resumes a poll that onStop cancelled.
        when (state) {
            DepositRedirectState.NonInitialized -> Unit
            is DepositRedirectState.ActiveRedirect.Redirection -> Unit
            is DepositRedirectState.ActiveRedirect.StatusCheck -> {
                startStatusCheck(redirectionConfig, state.retryPolicy)
            }
        }
    }

    override fun updateNavigation(
        redirectionConfig: RedirectionConfig,
        canGoBack: Boolean,
        webViewsCount: Int,
        integrationType: HookMode?
    ) {
        // Back navigation happens first inside the current WebView. With no history, the top extra
        // WebView (index count - 1) is closed. Only the last WebView with no history ends the
        // redirect, through reportBackPressed.
        if (canGoBack) {
            // With three WebViews open, the top one is index 2, and that one steps back in its
            // history.
            applyOnView { goBackWebView(webViewsCount - 1) }
        } else if (webViewsCount > 1) {
            applyOnView { removeWebView(webViewsCount - 1) }
        } else {
            reportBackPressed(redirectionConfig, integrationType)
        }
    }

    override fun initialize(
        state: DepositRedirectState,
        redirectionConfig: RedirectionConfig
    ) {
        // A StatusCheck state skips the load, so a screen recreated mid-poll does not load the
        // payment page again.
        when (state) {
            DepositRedirectState.NonInitialized,
            is DepositRedirectState.ActiveRedirect.Redirection -> {
                handleRedirectionConfig(redirectionConfig)
            }
            is DepositRedirectState.ActiveRedirect.StatusCheck -> Unit
        }
    }

    override fun reportBackPressed(
        redirectionConfig: RedirectionConfig,
        apmIntegrationType: HookMode?
    ) {
        // A NOT_HOOKED integration polls up to POLLING_LIMIT_COUNT times to learn the outcome.
        // STANDARD or an unresolved type only drops the progress indicator.
        when (apmIntegrationType) {
            HookMode.NOT_HOOKED -> {
                startStatusCheck(redirectionConfig, RetryPolicy.LimitedRetry(POLLING_LIMIT_COUNT))
            }
            null,
            HookMode.STANDARD -> {
                applyOnView { hideProgress() }
            }
        }
    }

    override fun logConsoleMessage(
        errorMessage: String,
        messageLevel: ConsoleMessage.MessageLevel,
        url: String?
    ) {
        // Only ERROR level messages are reported, and only the host of the page goes into the
        // payload, not its full URL.
        if (messageLevel == ConsoleMessage.MessageLevel.ERROR) {
            val host = extractHost(url)
            launchOnIO {
                depositMonitoringRepository.monitorEvent(
                    DepositMonitorRequest(
                        WEB_VIEW_JAVA_SCRIP_ERROR,
                        DepositPayload(
                            errorMessage,
                            host
                        )
                    )
                )
            }
        }
    }

    /**
     * The view asks for the Android permission under the VIDEO request code, and
     * onVideoPermissionResult grants or denies the WebView request.
     */
    override fun handlePermissionRequest(request: PermissionRequest) {
        applyOnView {
            requestCameraPermission(PERMISSION_REQUEST_VIDEO, request)
        }
    }

    override fun handleCameraPermission(
        request: String?,
        shouldAskForPermission: Boolean,
        hasPermission: Boolean
    ) {
        pendingRequest = request
        // When the permission is already held or need not be asked for, nothing more happens here,
        // and the request just stays stored.
        if (!hasPermission && shouldAskForPermission) {
            applyOnView { requestLocationPermission(PERMISSION_REQUEST_MEDIA) }
        }
    }

    override fun handleLocationUrl(
        url: String,
        shouldAskForPermission: Boolean,
        hasPermission: Boolean
    ) {
        pendingUrl = url
        // When the permission is held or need not be asked for, the download starts at once with
        // the same style choice that onFilePermissionResult makes.
        if (shouldAskForPermission && !hasPermission) {
            applyOnView {
                requestStoragePermission(PERMISSION_REQUEST_FILE)
            }
        } else {
            val loadStyleId = if (usCustomerResolver.hasValidSession()) {
                AppResources.usCustomerResId
            } else {
                AppResources.defaultResId
            }
            applyOnView { pendingUrl?.let { startDownload(it, loadStyleId) } }
        }
    }

    override fun handleSafeBrowsingResponse(callback: SafeBrowsingResponseCompat) {
        // The callback is answered before the error is handled, so the WebView gets its safe
        // browsing decision whatever the view does next.
        webViewSafeBrowsingSharedApi.respond(callback)
        analyticsTracker.recordError(RuntimeException("Safe browsing detected malicious webpage"))
        handleError(RuntimeException("Safe browsing detected malicious webpage"))
    }

    override fun onPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // Each request code matches one of the three prompts sent by this presenter. Any other
        // code is recorded as an error and dropped.
        when (requestCode) {
            PERMISSION_REQUEST_FILE -> onFilePermissionResult(grantResults)
            PERMISSION_REQUEST_VIDEO -> onVideoPermissionResult(grantResults)
            PERMISSION_REQUEST_MEDIA -> onMediaPermissionResult(grantResults)
            else -> analyticsTracker.recordError(IllegalArgumentException("Unknown permission request code"))
        }
    }

    override fun shouldOverrideUrl(
        redirectionConfig: RedirectionConfig,
        uri: Uri
    ): Boolean {
        // about:blank is consumed, so the WebView never loads it.
        if (uri.toString() == ABOUT_BLANK) {
            return true
        }
        // The order of checks matters. A URL on the deposit host goes to the return URL match
        // first. A non-Google-Docs URL containing "pdf" is opened as a PDF and still loads in the
        // WebView. Any remaining non-http(s) scheme, for example an intent: link, goes to an
        // external app and is consumed.
        return when {
            redirectionUrlProvider.getHostName() == uri.host -> {
                return checkRedirectUrl(redirectionConfig, uri)
            }
            uri.host != PDF_DOCS_HOSTNAME && uri.toString().contains("pdf") -> {
                applyOnView { openPdf(uri) }
                return false
            }
            uri.scheme != SCHEME_HTTP && uri.scheme != SCHEME_HTTPS -> {
                applyOnView { openExternalUrl(uri.toString()) }
                return true
            }
            else -> false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Cancelling and clearing the job lets resumeRedirection start a new poll when the screen
        // comes back.
        statusCheckJob?.cancel()
        statusCheckJob = null
    }

    private fun handleRedirectionConfig(redirectionConfig: RedirectionConfig) {
        // The loading indicator for an instant bank transfer is shown even when the config has no
        // redirection and the method returns early.
        if (redirectionConfig.isInstantBankTransfer) {
            applyOnView { showLoading() }
        }
        val redirection = redirectionConfig.redirection ?: return

        // The hook type is sent to the view before the page loads. Only NOT_HOOKED also shows the
        // toolbar.
        when (resolveApmIntegrationInteractor.getHookType(redirectionConfig.paymentOption)) {
            HookMode.STANDARD -> {
                applyOnView { setIntegrationType(HookMode.STANDARD) }
            }
            HookMode.NOT_HOOKED -> {
                applyOnView {
                    setIntegrationType(HookMode.NOT_HOOKED)
                    showToolbar()
                }
            }
        }
        handleRedirection(redirection)
    }

    private fun handleRedirection(redirection: Redirection) {
        // A missing link gives an empty URL, which is still loaded or posted.
        val redirectionUrl: String = redirection.link?.href ?: ""
        // POST is used only when the method is not GET (in any letter case) and there are
        // parameters. For example, method "post" with two parameters sends them URL-encoded as a
        // UTF-8 body, while a GET link is loaded as it stands and its parameters are not sent.
        if (!"GET".equals(redirection.method, ignoreCase = true) && redirection.parameters.isNotEmpty()) {
            val postData = urlEncodeResolver.encodeParameters(redirection.parameters, StandardCharsets.UTF_8.name())
            applyOnView {
                postUrl(redirectionUrl, postData.toByteArray(Charset.forName(StandardCharsets.UTF_8.name())))
            }
        } else {
            applyOnView { loadUrl(redirectionUrl) }
        }
        // Saving the URL in the Redirection state lets initialize load it again after the screen
        // is recreated.
        applyOnView { setRedirectionState(DepositRedirectState.ActiveRedirect.Redirection(redirectionUrl)) }
    }

    private fun handleRedirectionUri(
        redirectionConfig: RedirectionConfig,
        uri: Uri?
    ) {
        when (uri) {
            null -> startStatusCheck(redirectionConfig, RetryPolicy.LimitedRetry(POLLING_LIMIT_COUNT))
            else -> checkRedirectUrl(redirectionConfig, uri)
        }
    }

    private fun checkRedirectUrl(
        redirectionConfig: RedirectionConfig,
        uri: Uri
    ): Boolean {
        // The support URL is checked first and polls with NoRetry, which means until a terminal
        // status. The payment URL counts as a failure callback and polls at most
        // POLLING_LIMIT_COUNT times. True tells shouldOverrideUrl to consume the load.
        return when {
            uri.toString().startsWith(redirectionUrlProvider.getSupportUrl()) -> {
                startStatusCheck(redirectionConfig, RetryPolicy.NoRetry)
                true
            }
            uri.toString().startsWith(redirectionUrlProvider.getPaymentUrl()) -> {
                trackUploadError("ULR:GOT failure callback")
                startStatusCheck(redirectionConfig, RetryPolicy.LimitedRetry(POLLING_LIMIT_COUNT))
                true
            }
            else -> false
        }
    }

    private fun startStatusCheck(redirectionConfig: RedirectionConfig, retryPolicy: RetryPolicy) {
        // Progress and the StatusCheck state are pushed on every call, even when a poll is already
        // running.
        applyOnView {
            showProgress()
            setRedirectionState(DepositRedirectState.ActiveRedirect.StatusCheck(retryPolicy))
        }
        if (statusCheckJob == null) {
            statusCheckJob = launch {
                var errorCause: Throwable? = null
                // Every Throwable is caught, so no error leaves the coroutine. A cancellation, as
                // from onStop, is then dropped without a failure result.
                val response = try {
                    requestDepositStatus(redirectionConfig, retryPolicy)
                } catch (throwable: Throwable) {
                    errorCause = throwable
                    null
                }
                if (response != null) {
                    handleUploadStatus(redirectionConfig, response)
                }
                // A limited poll that reaches no terminal status leaves the flow empty, and
                // first() throws NoSuchElementException. That exception lands here and finishes as
                // a failure with no suggested actions.
                if (errorCause != null && errorCause !is CancellationException) {
                    handleUploadFailure(redirectionConfig, throwable = errorCause)
                }
            }
        }
    }

    /**
     * An in-progress status is not terminal here, so polling continues past it until it becomes
     * processed or failed, or is judged a voucher payment.
     */
    private fun isTerminalStatus(redirectionConfig: RedirectionConfig, uploadFundsStatus: UploadFundsStatus): Boolean {
        // The voucher check is given the payment option as a string, along with the status.
        val isVoucherPayment = uploadFundsStatusResolver.isVoucherPayment(
            uploadFundsStatus = uploadFundsStatus,
            paymentOption = redirectionConfig.paymentOption.toString()
        )
        return with(uploadFundsStatus) {
            isFailed() || isProcessed() || isVoucherPayment
        }
    }

    private suspend fun requestDepositStatus(
        redirectionConfig: RedirectionConfig,
        retryPolicy: RetryPolicy
    ): UploadFundsStatus {
        val statusFlow = flow {
            // NoRetry waits a second and then polls once a second with no cap. LimitedRetry(10)
            // makes at most 10 polls, each after a one-second delay, so about ten seconds, and
            // then ends without emitting.
            when (retryPolicy) {
                RetryPolicy.NoRetry -> {
                    delay(STATUS_CHECK_DELAY)
                    while (true) {
                        val response = depositFundsRepository.requestDepositStatus(redirectionConfig.responseId)
                        if (isTerminalStatus(redirectionConfig, response)) {
                            emit(response)
                            break
                        }
                        delay(STATUS_CHECK_DELAY)
                    }
                }
                is RetryPolicy.LimitedRetry -> {
                    repeat(retryPolicy.retryLimit) {
                        delay(STATUS_CHECK_DELAY)
                        val response = depositFundsRepository.requestDepositStatus(redirectionConfig.responseId)
                        if (isTerminalStatus(redirectionConfig, response)) {
                            emit(response)
                            return@flow
                        }
                    }
                }
            }
        }

        // Polling restarts only on lost connection, a limited number of times.
        return statusFlow.retryWhen { cause, attempt ->
            cause is DataException &&
                cause.reason == ErrorCode.NO_CONNECTION &&
                attempt < POLLING_LIMIT_COUNT
        }.first()
    }

    private fun handleUploadStatus(
        redirectionConfig: RedirectionConfig,
        response: UploadFundsStatus
    ) {
        // A processed status finishes with success, an in-progress one as pending. Failed and
        // voucher statuses fall to the failure path with their suggested actions.
        if (response.isProcessed() || response.isInProgress()) {
            trackUploadEvent(
                EVENT_UPLOAD_SUCCESS,
                redirectionConfig.paymentOption.toString(),
                SCREEN_UPLOAD_FUNDS_REDIRECTION
            )
            applyOnView {
                hideProgress()
                if (response.isInProgress()) {
                    finishCanceled()
                } else {
                    notifyCompleted()
                }
            }
        } else {
            handleUploadFailure(redirectionConfig, response.suggestedActions)
        }
    }

    private fun handleUploadFailure(
        redirectionConfig: RedirectionConfig,
        suggestedActions: DepositSuggestedActions? = null,
        throwable: Throwable? = null
    ) {
        // Any throwable that is not a DataException has no reason and takes the failure path
        // below.
        val reason = (throwable as? DataException)?.reason
        // Session and authorization errors go to the base handleError instead of ending the
        // deposit as failed.
        if ((reason == ErrorCode.SESSION_EXPIRED) ||
            (reason == ErrorCode.INVALID_REFRESH_TOKEN) ||
            (reason == ErrorCode.UNAUTHORIZED)
        ) {
            handleError(throwable)
        } else {
            trackUploadEvent(EVENT_UPLOAD_FAILED, redirectionConfig.paymentOption.toString(), SCREEN_UPLOAD_FUNDS_REDIRECTION)
            // For a payment option X this records "ufr:failure_paymentoption:X".
            trackUploadError("ufr:%s_paymentoption:%s".format(PARAMETER_STATUS_FAILURE, redirectionConfig.paymentOption))
            applyOnView { finishWithSuggestedActions(suggestedActions) }
        }
    }

    private fun notifyCompleted() {
        applyOnView {
            finishSuccess()
        }
    }

    private fun onFilePermissionResult(grantResults: IntArray) {
        // An empty result array, as when the permission dialog is dismissed, counts as denied, and
        // the pending URL stays stored.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val loadStyleId = if (usCustomerResolver.hasValidSession()) {
                AppResources.usCustomerResId
            } else {
                AppResources.defaultResId
            }
            applyOnView { pendingUrl?.let { startDownload(it, loadStyleId) } }
        }
    }

    private fun onVideoPermissionResult(grantResults: IntArray) {
        // A denial or an empty result denies the WebView request.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            applyOnView { grantPermission(PermissionRequest.RESOURCE_VIDEO_CAPTURE) }
        } else {
            applyOnView { denyPermission() }
        }
    }

    private fun onMediaPermissionResult(grantResults: IntArray) {
        // Nothing is sent to the view when no request is pending, whether permission is granted or
        // denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            applyOnView { pendingRequest?.let { allowGeolocation(it) } }
        } else {
            applyOnView { pendingRequest?.let { denyGeolocation(it) } }
        }
    }

    private fun trackUploadError(additionalInformation: String) {
        analyticsTracker.track(
            AnalyticsTrackerEvent.Builder()
                .withName(EVENT_UPLOAD_ERROR)
                .withAdditionalInformation(additionalInformation)
                .build()
        )
    }

    @Suppress("SameParameterValue")
    private fun trackUploadEvent(name: String, additionalInformation: String, source: String) {
        analyticsTracker.track(
            AnalyticsTrackerEvent.Builder()
                .withName(name)
                .withAdditionalInformation(additionalInformation)
                .addParameter(PARAMETER_SOURCE, source)
                .build()
        )
    }

    @Suppress("SameParameterValue")
    private fun extractHost(url: String?): String {
        return try {
            // A null or blank URL, or one with no host such as about:blank, is reported as OTHER.
            if (url.isNullOrBlank()) return OTHER
            Uri.parse(url)?.host ?: OTHER
        } catch (e: Exception) {
            OTHER
        }
    }

    companion object {
        @VisibleForTesting
        const val ABOUT_BLANK = "about:blank"

        @VisibleForTesting
        const val OTHER = "OTHER"

        /**
         * Used both as the number of polls in a limited status check and as the cap on restarts
         * after a lost connection.
         */
        @VisibleForTesting
        const val POLLING_LIMIT_COUNT = 10

        @VisibleForTesting
        const val SCHEME_HTTP = "http"

        @VisibleForTesting
        const val SCHEME_HTTPS = "https"

        /**
         * The wait in milliseconds before each status request.
         */
        @VisibleForTesting
        const val STATUS_CHECK_DELAY = 1_000L

        @VisibleForTesting
        const val WEB_VIEW_JAVA_SCRIP_ERROR = "web_view_javascript_error"

        private const val PDF_DOCS_HOSTNAME = "docs.google.com"

        private const val SCREEN_UPLOAD_FUNDS_REDIRECTION = "upload_funds_redirection"

        private const val EVENT_UPLOAD_SUCCESS = "upload_success"
        private const val EVENT_UPLOAD_FAILED = "upload_failure"
        private const val EVENT_UPLOAD_ERROR = "upload_error"

        /**
         * These codes tell onPermissionsResult which pending prompt a result belongs to.
         */
        private const val PERMISSION_REQUEST_FILE = 116
        private const val PERMISSION_REQUEST_MEDIA = 115
        private const val PERMISSION_REQUEST_VIDEO = 114

        private const val PARAMETER_SOURCE = "source"
        private const val PARAMETER_STATUS_FAILURE = "failure"
    }
}
