/*
 * Runs the 3-D Secure step of a deposit upload and then polls for its outcome. start stores the
 * deposit parameters, builds a form-encoded body from the PaReq, TermUrl and MD values, and asks
 * the view to post it to the post URL. When the view reports that it has reached the term URL, a
 * coroutine polls the repository once a second until the status is final, then reports success or
 * failure to the view and to analytics. start must run first, because every other path reads the
 * lateinit parameters.
 */
package com.fenretia.wallet.deposit.ui.uploadfunds

import androidx.lifecycle.LifecycleOwner
import bk.DepositFundsRepository
import ck.AuthResult
import ck.UploadFundsS3DParameters
import com.fenretia.wallet.base.ui.BasePresenter
import session.SessionStorage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import pm.UploadFunds3DSecurePresenterContract
import pm.UploadFunds3DSecureView
import rm.DepositParams
import app.auth3.ModelProvider as PresenterFacade
import z90.TextUtils
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import com.solvibex.skrillpayments.core.data.ApiException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset

class UploadFunds3DSecurePresenter(
    presenterFacade: PresenterFacade,
    private val depositFundsRepository: DepositFundsRepository,
    private val sessionStorage: SessionStorage,
) : BasePresenter<UploadFunds3DSecureView>(presenterFacade), UploadFunds3DSecurePresenterContract {

    /**
     * Kept so that onStart can tell whether polling was cancelled before it finished and restart
     * it.
     */
    private var statusCheckJob: Job? = null
    /**
     * Set only by start; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var parameters: DepositParams
    private lateinit var uploadFundsS3DParameters: UploadFundsS3DParameters

    override fun onUrlChanged(url: String?) {
        // Only an exact string match with the term URL starts polling; null and every other URL
        // are ignored.
        if (url != null && url == parameters.termUrl()) {
            applyOnView { it.refreshView() }
            startStatusCheck()
        }
    }

    override fun attachView(view: UploadFunds3DSecureView) {
        super.attachView(view)
        when (view) {
            is LifecycleOwner -> analyticsTracker.trackScreen("upload_funds_s3d", view)
            else -> Unit
        }
    }

    fun startStatusCheck() {
        statusCheckJob = launch {
            // CancellationException is rethrown so that coroutine cancellation still propagates
            // instead of showing an error. An ApiException passes its own code, and any other
            // failure is reported as UNKNOWN.
            runCatching { request3DAuth() }
                .onSuccess { handleAuthResult(authResult = it) }
                .onFailure { throwable ->
                    when (throwable) {
                        is CancellationException -> throw throwable
                        is ApiException -> reportFailure(errorCode = throwable.code)
                        else -> reportFailure(errorCode = AddCardErrorCode.UNKNOWN)
                    }
                }
        }
    }

    override fun onCancel() {
        applyOnView { it.cancel() }
    }

    override fun start(parameters: DepositParams) {
        this.parameters = parameters
        uploadFundsS3DParameters = UploadFundsS3DParameters(
            uploadId = parameters.id,
            authorization = null
        )

        // The destructuring skips the first two components and takes the third, fourth and fifth
        // as paReq, termUrl and md.
        parameters.let { (_, _, paReq, termUrl, md) ->
            try {
                // URLEncoder form-encodes each value, so a paReq of "a b" becomes "PaReq=a+b".
                val body = "PaReq=" + URLEncoder.encode(paReq, "UTF-8") +
                    "&TermUrl=" + URLEncoder.encode(termUrl, "UTF-8") +
                    "&MD=" + URLEncoder.encode(md, "UTF-8")

                applyOnView { it.postData(parameters.postUrl(), body.toByteArray(Charset.forName("UTF-8"))) }
            } catch (e: UnsupportedEncodingException) {
                // On this path nothing is posted and polling never starts.
                applyOnView { it.showEncodingError() }
            }
        }
    }

    override fun onStart() {
        // Polling resumes only if it was started before and then cancelled before it finished;
        // otherwise onStart does nothing.
        statusCheckJob?.let { if (it.isCancelled) startStatusCheck() }
    }

    /**
     * The two checks are independent; if neither isSuccess nor isFailure is true, the view gets no
     * callback.
     */
    private fun handleAuthResult(authResult: AuthResult) {
        if (authResult.isSuccess()) {
            analyticsTracker.track(
                AnalyticsEvent.Builder()
                    .name("upload_success")
                    .label(parameters.paymentOptionId())
                    .param("source", sessionStorage.currentSource())
                    .build()
            )
            applyOnView { it.onSuccess(parameters.paymentOptionId(), parameters.successUrl()) }
        }

        if (authResult.isFailure()) {
            analyticsTracker.track(
                AnalyticsEvent.Builder()
                    .name("upload_failure")
                    .label(parameters.paymentOptionId())
                    .param("source", sessionStorage.currentSource())
                    .build()
            )
            // For payment option 42 the label is "s3d:failure_paymentoption:42".
            analyticsTracker.track(
                AnalyticsEvent.Builder()
                    .error()
                    .name("upload_error")
                    .label(String.format("s3d:%s_paymentoption:%s", "failure", parameters.paymentOptionId()))
                    .build()
            )
            applyOnView { it.showError(AddCardErrorCode.UNKNOWN) }
        }
    }

    // Polls the 3-D Secure status until it reaches a final state.
    private suspend fun request3DAuth() = flow {
        // Even the first check waits one delay, so the first query goes out about a second after
        // the term URL is reached.
        delay(CHECK_3D_AUTH_DELAY)
        var authResult = depositFundsRepository.check3DAuth(parameters.transactionId(), uploadFundsS3DParameters)
        // There is no limit on attempts; the loop ends only on a final status, an exception from
        // the repository, or cancellation.
        while (!TextUtils.isFinalStatus(authResult.status())) {
            delay(CHECK_3D_AUTH_DELAY)
            authResult = depositFundsRepository.check3DAuth(parameters.transactionId(), uploadFundsS3DParameters)
        }
        // The flow emits exactly one value, which first() returns as the function's result.
        emit(value = authResult)
    }.first()

    private fun reportFailure(errorCode: AddCardErrorCode) {
        analyticsTracker.track(
            AnalyticsEvent.Builder()
                .name("upload_failure")
                .label(parameters.paymentOptionId())
                .param("source", sessionStorage.currentSource())
                .build()
        )
        // The label uses the enum name, for example "s3d:UNKNOWN_paymentoption:42". Unlike the
        // event in handleAuthResult, this one is not marked with error().
        analyticsTracker.track(
            AnalyticsEvent.Builder()
                .name("upload_error")
                .label(String.format("s3d:%s_paymentoption:%s", errorCode.name, parameters.paymentOptionId()))
                .build()
        )
        applyOnView { it.showError(errorCode) }
    }

    companion object {
        /**
         * The wait between status checks, in milliseconds.
         */
        private const val CHECK_3D_AUTH_DELAY = 1000L
    }
}
