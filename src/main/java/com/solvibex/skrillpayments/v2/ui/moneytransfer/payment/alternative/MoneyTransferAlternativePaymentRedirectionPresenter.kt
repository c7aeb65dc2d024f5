/*
 * Turns a Redirection into a WebView navigation and watches the WebView's URL loads to decide when
 * the flow has ended. startRedirection picks GET or POST from the redirection's method,
 * shouldOverrideUrl ends the screen on two fixed URLs, and handleSafeBrowsingResponse recovers
 * from a flagged page. Each reaches the view only through applyOnView.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.alternative

import androidx.webkit.SafeBrowsingResponseCompat
import app.factory.SafeBrowsingHelper as WebViewSafeBrowsingHelper
import app.moneytransfer.base.MoneyTransferBasePresenter as MoneyTransferPresenter
import app.moneytransfer.model.Redirection2 as Redirection
import com.fenretia.wallet.deposit.ui.common.utils.UrlEncodeResolver as FormEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.moneytransfer.ui.payment.alternative.AlternativePaymentRedirectionPresenter as MoneyTransferAlternativePaymentRedirectionPresenterContract
import com.fenretia.wallet.moneytransfer.ui.payment.alternative.AlternativePaymentRedirectionView as MoneyTransferAlternativePaymentRedirectionView

class MoneyTransferAlternativePaymentRedirectionPresenter(
    private val presenterFacade: PresenterFacade,
    private val formEncoder: FormEncoder,
    private val webViewSafeBrowsingAndroidHelper: WebViewSafeBrowsingHelper
) : MoneyTransferPresenter<MoneyTransferAlternativePaymentRedirectionView>(presenterFacade),
    MoneyTransferAlternativePaymentRedirectionPresenterContract {

    companion object {
        private const val SUCCESS_URL = "https://wallet.example/success"
        private const val FAILED_URL = "https://wallet.example/failure"
    }

    override fun startRedirection(redirection: Redirection) {
        val url = redirection.link.href
        // Uppercasing lets "post" or "Get" match. Any method other than GET or POST falls through
        // the when, and nothing is loaded.
        val method = redirection.method.uppercase(Locale.getDefault())
        when (method) {
            "GET" -> {
                applyOnView {
                    loadRedirectUrl(url)
                }
            }
            "POST" -> {
                // Parameters are form-encoded as UTF-8, and the resulting string is turned into
                // UTF-8 bytes for the request body.
                val urlData = formEncoder.encodeParameters(redirection.parameters, StandardCharsets.UTF_8.name())
                applyOnView {
                    val postData: ByteArray = urlData.toByteArray(Charset.forName(StandardCharsets.UTF_8.name()))
                    postUrl(url, postData)
                }
            }
        }
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        // Matches whole strings only. SUCCESS_URL with a query such as ?id=1 added is not equal,
        // so it returns false and loads like any other page.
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

    /**
     * Hands the callback to the helper first, then logs a RuntimeException through the facade and
     * reloads the view.
     */
    override fun handleSafeBrowsingResponse(callback: SafeBrowsingResponseCompat) {
        webViewSafeBrowsingAndroidHelper.navigateBackToSafety(callback)
        presenterFacade.trackError(RuntimeException("Safe browsing detected malicious webpage"))
        applyOnView { reload() }
    }
}
