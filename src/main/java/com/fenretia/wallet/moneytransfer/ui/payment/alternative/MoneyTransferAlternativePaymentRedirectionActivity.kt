package com.fenretia.wallet.moneytransfer.ui.payment.alternative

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
import activityresult.getRequiredParcelable
import app.auth3.NextStep
import app.moneytransfer.model.Redirection2
import app.resources4.ResourceIds

/**
 * Alternative payment redirection activity screen that provides a WebView in which the payment
 * redirection is completed.
 */
class MoneyTransferAlternativePaymentRedirectionActivity : AlternativePaymentRedirectionBaseActivity<AlternativePaymentRedirectionView, AlternativePaymentRedirectionPresenter>(), AlternativePaymentRedirectionView {

    /**
     * Callers start this screen only through startForResult, which puts the redirection under
     * EXTRA_REDIRECTION.
     */
    companion object {
        private const val EXTRA_REDIRECTION = "EXTRA_REDIRECTION"
        /**
         * Set to true or false by finishWithSuccess and finishWithFailure. A back press sets no
         * status.
         */
        private const val EXTRA_RESULT_STATUS = "EXTRA_RESULT_STATUS"

        fun startForResult(from: Activity, redirection: Redirection2, requestCode: Int) {
            val intent = Intent(from, MoneyTransferAlternativePaymentRedirectionActivity::class.java)
            intent.putExtra(EXTRA_REDIRECTION, redirection)

            from.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var webView: WebView

    override val presenterClass: Class<AlternativePaymentRedirectionPresenter> =
        AlternativePaymentRedirectionPresenter::class.java

    override fun getVerificationType(): NextStep = NextStep.PIN

    /**
     * The WebView is created and assigned before startRedirection, because the presenter may call
     * postUrl or loadRedirectUrl at once, and those read the lateinit webView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackHandler()
        val view = WebView(this)
        setUpWebView(view)
        webView = view
        setContentView(view)
        // A start with no extras bundle at all also ends in IllegalStateException, so the screen
        // never runs without a redirection.
        val redirection = intent.extras?.getRequiredParcelable<Redirection2>(
            EXTRA_REDIRECTION,
            "Activity started without needed extras! Did you use start()?"
        ) ?: throw IllegalStateException("Activity started without needed extras! Did you use start()?")
        presenter.startRedirection(redirection)
    }

    /**
     * Back press is the only path here that returns RESULT_CANCELED.
     */
    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(this) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun finishWithSuccess() {
        // The launching intent, still holding EXTRA_REDIRECTION, is sent back as the result data.
        val intent = intent
        intent.putExtra(EXTRA_RESULT_STATUS, true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Failure also returns RESULT_OK, so callers must read EXTRA_RESULT_STATUS rather than the
     * result code.
     */
    override fun finishWithFailure() {
        val intent = intent
        intent.putExtra(EXTRA_RESULT_STATUS, false)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView(webView: WebView) {
        webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = false
        webView.settings.databaseEnabled = true
        CookieManager.getInstance().acceptCookie()
        // Third-party cookies are enabled only for this WebView instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.webViewClient = object : WebViewClientCompat() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler,
                    error: SslError) {
                super.onReceivedSslError(view, handler, error)
                //if SSL is not trusted, cancel the request, rather than proceed loading the untrusted
                //page
            }

            /**
             * Notify the host application that a loading URL has been flagged by Safe
             * Browsing. The application can decide whether to continue loading the
             * resource, or prevent the load with a call to [ SafeBrowsingResponse#backToSafety][SafeBrowsingResponse.backToSafety] etc.
             *
             * @param view The WebView that hit a malicious resource.
             * @param request the request to load the malicious resource.
             * @param threatType The reason the resource was caught by Safe Browsing,
             * corresponding to a `SAFE_BROWSING_THREAT_*`
             * value.
             * @param callback Applications must invoke one of the callback methods.
             */
            override fun onSafeBrowsingHit(view: WebView, request: WebResourceRequest, threatType: Int, callback: SafeBrowsingResponseCompat) {
                // The presenter decides how the flagged load is answered through the callback.
                presenter.handleSafeBrowsingResponse(callback)
            }

            // Returning true stops the WebView from loading the URL itself. Returning false lets
            // it load as usual.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return presenter.shouldOverrideUrl(url)
            }
        }
    }

    override fun postUrl(url: String, postData: ByteArray) {
        webView.postUrl(url, postData)
    }

    override fun loadRedirectUrl(url: String) {
        webView.loadUrl(url)
    }

    /**
     * This shows a toast and closes without calling setResult. The caller then gets the activity's
     * default result, RESULT_CANCELED, unless a result was set earlier.
     */
    override fun reload() {
        Toast.makeText(applicationContext, ResourceIds.pleaseTryAgainLater, Toast.LENGTH_LONG).show()
        finish()
    }
}
