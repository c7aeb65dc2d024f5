/*
 * Drives a deposit that may need 3D Secure. It uploads the deposit with browser data. If the
 * result needs 3D Secure and carries a redirection, it gives the view the fund upload id and then
 * either a URL to load or a form-encoded POST body; otherwise it shows the upload as returned.
 * init gives the view the support and payment URLs as callbacks. Once the view reports a
 * successful redirection, it requests the authentication result a single time and shows success
 * only for a "PROCESSED" status. Every view update goes through applyOnView.
 */
package com.fenretia.wallet.deposit.ui.threeds.redirection

import authentication.BrowserData
import app.deposit2.DepositUrlBuilder
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.deposit.domain.repository.model.Redirection
import com.fenretia.wallet.deposit.ui.common.utils.UrlEncodeResolver
import com.fenretia.wallet.deposit.ui.threeds.ThreeDsException
import deposit3.DepositAmountFlowParams
import kotlinx.coroutines.Job
import deposit4.DepositRequestFactory
import deposit6.DepositFundAuthParameters
import deposit6.DepositFundsAuth
import deposit6.DepositFundsUpload
import deposit6.DepositStatus
import app.auth3.ModelProvider
import deposit5.DepositPreviewRepository
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

internal class Deposit3dsRedirectionPresenter(private val depositPreviewRepository: DepositPreviewRepository,
                                              private val previewDataFlowMapper: DepositRequestFactory,
                                              private val urlEncodeResolver: UrlEncodeResolver,
                                              private val redirectionUrlProvider: DepositUrlBuilder,
                                              presenterFacade: ModelProvider) :
        BasePresenter<Deposit3dsRedirectionView>(presenterFacade), Deposit3dsRedirectionContract {

    /**
     * Set by the first onRedirectionSuccess call and never cleared, so any later call, such as a
     * repeated callback, starts no second auth request.
     */
    private var redirectionJob: Job? = null

    override fun onBrowserDataReceived(depositAmountFlowParams: DepositAmountFlowParams,
                                       browserData: BrowserData) {
        launch {
            // Failures from building the request and from the upload both reach onFailure and are
            // shown with no suggested actions.
            runCatching { depositPreviewRepository.fundsUpload(previewDataFlowMapper.createRequestWithBrowserData(depositAmountFlowParams, browserData)) }
                    .onSuccess { processDepositUpload(it) }
                    .onFailure { error -> applyOnView { showError(error, null) } }
        }
    }

    private fun processS3DAuth(depositFundsAuth: DepositFundsAuth) =
            if (isProcessedStatus(depositFundsAuth)) {
                applyOnView { showUploadProcessed(this) }
            } else {
                applyOnView { showS3DAuthFailure(depositFundsAuth, this) }
            }

    private fun showUploadProcessed(view: Deposit3dsRedirectionView) {
        view.showSuccess()
    }

    private fun showS3DAuthFailure(depositFundsAuth: DepositFundsAuth, view: Deposit3dsRedirectionView) {
        view.showError(ThreeDsException(depositFundsAuth.errorMessage), depositFundsAuth.suggestedActions)
    }

    private fun processDepositUpload(depositFundsUpload: DepositFundsUpload) {
        // A status of S3D_AUTH_REQUIRED with no redirection falls to the else branch, and the
        // upload is shown as is.
        if (depositFundsUpload.status == DepositStatus.S3D_AUTH_REQUIRED && depositFundsUpload.redirection != null) {
            // The id goes to the view before the redirect, because onRedirectionSuccess needs it
            // handed back afterwards.
            applyOnView { showFundUploadId(depositFundsUpload, this) }
            handleRedirection(depositFundsUpload.redirection!!)
        } else {
            applyOnView { showDepositUpload(depositFundsUpload, this) }
        }
    }

    private fun showFundUploadId(depositFundsUpload: DepositFundsUpload, view: Deposit3dsRedirectionView) {
        view.showFundUploadId(depositFundsUpload.id)
    }

    private fun showDepositUpload(depositFundsUpload: DepositFundsUpload, view: Deposit3dsRedirectionView) =
            view.showFundsUpload(depositFundsUpload)


    override fun init() = applyOnView {
        showCallbackUrls(this)
    }

    private fun showCallbackUrls(view: Deposit3dsRedirectionView) =
            view.setCallbackUrls(redirectionUrlProvider.getSupportUrl(), redirectionUrlProvider.getPaymentUrl())

    private fun isProcessedStatus(depositFundsAuth: DepositFundsAuth) =
            "PROCESSED".equals(depositFundsAuth.status, true)

    private fun handleRedirection(redirection: Redirection) {
        // A missing link yields an empty URL, which is still passed to the view.
        val url = redirection.link?.href ?: ""
        // The method is compared ignoring case. A non-GET method with parameters becomes a POST; a
        // GET, or a non-GET with no parameters, just loads the URL. For example, method "post"
        // with two parameters gives a UTF-8 form body submitted to url.
        if (!"GET".equals(redirection.method, true)) {
            if (!redirection.parameters.isEmpty()) {
                val body = urlEncodeResolver.encodeParameters(redirection.parameters, StandardCharsets.UTF_8.name())
                applyOnView { showPostRedirection(url, body, this) }
            } else {
                applyOnView { showRedirectUrl(url, this) }
            }
        } else {
            applyOnView { showRedirectUrl(url, this) }
        }
    }

    private fun showRedirectUrl(url: String, view: Deposit3dsRedirectionView) {
        view.showRedirectUrl(url)
    }

    private fun showPostRedirection(url: String, body: String, view: Deposit3dsRedirectionView) {
        view.submitPost(url, body.toByteArray(Charset.forName(StandardCharsets.UTF_8.name())))
    }

    override fun onRedirectionSuccess(fundUploadsId: String?, cvv: String?) {
        // A null id throws IllegalStateException here, before any job or request starts.
        val uploadsId = checkNotNull(fundUploadsId)
        if (redirectionJob == null) {
            redirectionJob = launch {
                applyOnView {
                    showProgress()
                }
                runCatching {
                    // A null cvv is sent as an empty string.
                    depositPreviewRepository.requestAuth(
                            DepositFundAuthParameters(cvv = cvv.orEmpty()), uploadsId
                    )
                }
                        .onSuccess { processS3DAuth(it) }
                        .onFailure { error -> applyOnView { showError(error, null) } }
            }
        }
    }

    /**
     * Reports a fixed "Redirection failure" error with no suggested actions.
     */
    override fun onRedirectionFailure() = applyOnView { showRedirectionFailure(this) }

    private fun showRedirectionFailure(view: Deposit3dsRedirectionView) {
        view.showError(ThreeDsException("Redirection failure"), null)
    }


    companion object
}
