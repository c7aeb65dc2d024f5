package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.alternative

import androidx.webkit.SafeBrowsingResponseCompat
import b60.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import cs.Redirection
import d60.WebViewSafeBrowsingHelper
import d6.FormEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import app.auth3.ModelProvider as PresenterFacade
import z8.MoneyTransferAlternativePaymentRedirectionPresenterContract
import z8.MoneyTransferAlternativePaymentRedirectionView

class MoneyTransferAlternativePaymentRedirectionPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val webViewSafeBrowsingAndroidHelper: WebViewSafeBrowsingHelper
) : MoneyTransferPresenter<MoneyTransferAlternativePaymentRedirectionView>(presenterFacade, screenRecordingInteractor),
    MoneyTransferAlternativePaymentRedirectionPresenterContract {

    companion object {
        /**
         * These are matched by exact string equality in onUrlLoading, so an added query string or
         * trailing slash will not match.
         */
        private const val SUCCESS_URL = "https://wallet.example/success"
        private const val FAILED_URL = "https://wallet.example/failure"
    }

    override fun handleRedirection(redirection: Redirection) {
        val url = redirection.url.value
        // The method is compared case-insensitively. Any value other than GET or POST loads
        // nothing.
        val method = redirection.method.uppercase(Locale.getDefault())
        when (method) {
            "GET" -> {
                applyOnView {
                    loadUrl(url)
                }
            }
            "POST" -> {
                // The parameters are form-encoded as UTF-8, and the body is turned into bytes with
                // the same charset, so the encoding and the bytes agree.
                val urlData = FormEncoder.encodeParameters(redirection.parameters, StandardCharsets.UTF_8.name(), presenterFacade.errorTracker)
                applyOnView {
                    val postData: ByteArray = urlData.toByteArray(Charset.forName(StandardCharsets.UTF_8.name()))
                    postUrl(url, postData)
                }
            }
        }
    }

    override fun onUrlLoading(url: String): Boolean {
        return when (url) {
            SUCCESS_URL -> {
                applyOnView { finishWithSuccess() }
                true
            }
            FAILED_URL -> {
                applyOnView { finishWithFailure() }
                true
            }
            else -> false
        }
    }

    override fun onSafeBrowsingHit(callback: SafeBrowsingResponseCompat) {
        // The callback is answered first so the WebView gets its decision before the screen
        // closes.
        webViewSafeBrowsingAndroidHelper.respond(callback)
        presenterFacade.trackError(RuntimeException("Safe browsing detected malicious webpage"))
        applyOnView { showTryAgainLaterError() }
    }
}
