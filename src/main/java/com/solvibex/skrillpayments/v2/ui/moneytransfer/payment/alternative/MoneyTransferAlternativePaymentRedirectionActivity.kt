/*
 * Hosts a full-screen WebView that opens a payment redirection and tells the caller whether it
 * ended in success or failure. A caller launches it through start, which puts the Redirection into
 * the intent. onCreate builds the WebView, then gives that Redirection to the presenter, which
 * drives the page through loadUrl or postUrl. URL loads, Safe Browsing hits and the final outcome
 * go back through the presenter, which closes the screen with finishWithSuccess, finishWithFailure
 * or showTryAgainLaterError, while a back press cancels.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.alternative

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewClientCompat
import com.appdynamics.eumagent.runtime.c_2
import com.solvibex.skrillpayments.R
import cs.Redirection
import com.fenretia.wallet.base.ui.BaseActivity
import app.auth3.NextStep as AuthType
import z90.getRequired
import z8.MoneyTransferAlternativePaymentRedirectionPresenterContract
import z8.MoneyTransferAlternativePaymentRedirectionView

class MoneyTransferAlternativePaymentRedirectionActivity : BaseActivity<MoneyTransferAlternativePaymentRedirectionView, MoneyTransferAlternativePaymentRedirectionPresenterContract>(),
    MoneyTransferAlternativePaymentRedirectionView {

    private lateinit var webView: WebView

    override fun getAuthType(): AuthType = AuthType.PIN

    override val presenterClass: Class<MoneyTransferAlternativePaymentRedirectionPresenterContract>
        get() = MoneyTransferAlternativePaymentRedirectionPresenterContract::class.java

    companion object {
        private const val EXTRA_REDIRECTION = "EXTRA_REDIRECTION"
        private const val EXTRA_RESULT_STATUS = "EXTRA_RESULT_STATUS"
        private const val MISSING_EXTRAS_MESSAGE = "Activity started without needed extras! Did you use start()?"

        /**
         * Uses startActivityForResult, so the result set by either finish method or the back
         * callback reaches the caller's onActivityResult under requestCode.
         */
        fun start(from: Activity, redirection: Redirection, requestCode: Int) {
            val intent = Intent(from, MoneyTransferAlternativePaymentRedirectionActivity::class.java)
            intent.putExtra(EXTRA_REDIRECTION, redirection)
            from.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The WebView is built and assigned before the presenter gets the redirection, so the lateinit
     * webView is already set when loadUrl or postUrl uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackNavigation()
        setupWebView().also { setContentView(it) }
        // Missing extras and a redirection that comes back null both throw IllegalStateException
        // with the same message, so the screen fails at start.
        val extras = intent.extras ?: throw IllegalStateException(MISSING_EXTRAS_MESSAGE)
        val redirection: Redirection? = extras.getRequired(EXTRA_REDIRECTION, MISSING_EXTRAS_MESSAGE)
        presenter.handleRedirection(redirection ?: throw IllegalStateException(MISSING_EXTRAS_MESSAGE))
    }

    override fun onResume() {
        super.onResume()
        presenter.stopScreenRecording()
    }

    /**
     * A back press always leaves with RESULT_CANCELED and no data, which the caller can tell apart
     * from a finished flow, because both finish methods report RESULT_OK.
     */
    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(): WebView = WebView(this).apply {
        webView = this

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // JavaScript, DOM storage and database storage are switched on, and third-party cookies
        // are accepted for this view.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = false
        settings.databaseEnabled = true

        // To handle cookies
        CookieManager.getInstance().acceptCookie()
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

        webViewClient = object : WebViewClientCompat() {
            // Only defers to the base handler, which by default cancels the load on any
            // certificate error.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun onSafeBrowsingHit(view: WebView, request: WebResourceRequest, threatType: Int, callback: SafeBrowsingResponseCompat) {
                presenter.onSafeBrowsingHit(callback)
            }

            // Returning true stops the WebView from loading the URL itself, and the presenter
            // makes that choice.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = presenter.onUrlLoading(url)
        }
    }

    override fun loadUrl(url: String) {
        c_2.d(webView) // AppDynamics
        webView.loadUrl(url)
    }

    override fun postUrl(url: String, data: ByteArray) {
        c_2.u(webView) // AppDynamics
        webView.postUrl(url, data)
    }

    /**
     * The launching intent is reused as the result data, so it still carries EXTRA_REDIRECTION.
     * Both outcomes return RESULT_OK and differ only in the boolean EXTRA_RESULT_STATUS.
     */
    override fun finishWithFailure() {
        intent.apply {
            putExtra(EXTRA_RESULT_STATUS, false)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    override fun finishWithSuccess() {
        intent.apply {
            putExtra(EXTRA_RESULT_STATUS, true)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    /**
     * Finishes without setResult, so the caller sees RESULT_CANCELED unless a result was set
     * earlier.
     */
    override fun showTryAgainLaterError() {
        Toast.makeText(applicationContext, R.string.please_try_again_later, Toast.LENGTH_LONG).show()
        finish()
    }
}
