/*
 * Hosts the fingerprint screen and returns its outcome to the caller through setResult and finish.
 * onCreate binds the layout and calls presenter.startAuthentication with the intent extras. The
 * presenter then either gets a fingerprint itself or calls loadUrl. On the WebView path,
 * onPageFinished asks the presenter to inject a script through evaluateScript, and the page
 * answers through the kotlinCallback bridge into handleFingerprintResult. Every path ends in
 * onFingerprintSuccess, showError or a back press, and each of these finishes the activity with a
 * result that DeviceFingerprintResultParser reads.
 */
package com.fenretia.wallet.threeds.ui.start

import activityresult.bindContentView
import activityresult.configure
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.auth3.NextStep
import com.fenretia.wallet.threeds.databinding.ActivityThreeDsWebviewBinding

class ThreeDsFingerprintActivity :
    ThreeDsStartInjectActivity<ThreeDsFingerprintView, ThreeDsFingerprintPresenterContract>(),
    ThreeDsFingerprintView {

    @Suppress("UNCHECKED_CAST")
    override val presenterClass: Class<ThreeDsFingerprintPresenterContract> =
        ThreeDsFingerprintPresenterContract::class.java as Class<ThreeDsFingerprintPresenterContract>

    override fun getVerificationMethod(): NextStep = NextStep.PIN

    private lateinit var binding: ActivityThreeDsWebviewBinding

    /**
     * A back press ends with RESULT_CANCELED and no intent, which the parser turns into a Failure
     * with code "0".
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    // Exposed to the page script as "kotlinCallback"
    private inner class JsBridge {
        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        fun handleResult(deviceFingerprint: String, errorJsonPayload: String) {
            // WebView calls JavascriptInterface methods off the main thread, so the work is moved
            // to the UI thread before the presenter touches the view.
            runOnUiThread {
                presenter.handleFingerprintResult(deviceFingerprint, errorJsonPayload)
            }
        }
    }

    /**
     * A missing extra becomes an empty string rather than null and is passed to the presenter
     * unchanged.
     */
    private fun extractAccountId(): String = this.intent.extras?.getString(EXTRA_ACCOUNT_ID) ?: ""
    private fun extractApiKey(): String = this.intent.extras?.getString(EXTRA_API_KEY) ?: ""
    private fun extractCardBin(): String = this.intent.extras?.getString(EXTRA_CARD_BIN) ?: ""

    private fun makeStatusBarTransparent() {
        this.window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    override fun showError(message: String) {
        // The parser reports this as a Failure whose code is "1000", the string form of
        // RESULT_ERROR, carrying the message extra.
        setResult(RESULT_ERROR, Intent().apply {

            putExtras(bundleOf(*DeviceFingerprintResultParser.packageErrorResult(message)))
        })
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun loadUrl(url: String) {
        binding.webView.run {
            configure()

            webViewClient = object : WebViewClient() {
                // The script is injected only after the page has loaded, using the same extras
                // that onCreate passed to startAuthentication.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    presenter.injectFingerprintScript(
                        apiKey = extractApiKey(),
                        accountId = extractAccountId(),
                        cardBin = extractCardBin()
                    )
                }
            }

            // A WebView exposes a JavaScript interface only to pages loaded after it is added, so
            // this must come before loadUrl. The name must match the kotlinCallback call built in
            // the presenter's script.
            addJavascriptInterface(JsBridge(), "kotlinCallback")
            loadUrl(url)
        }
    }

    override fun evaluateScript(script: String) {
        // The script's return value is ignored; results come back only through
        // JsBridge.handleResult.
        binding.webView.evaluateJavascript(script, null)
    }

    override fun onFingerprintSuccess(deviceFingerprint: String) {
        setResult(RESULT_OK, Intent().apply {
            putExtras(bundleOf(*DeviceFingerprintResultParser.packageFingerprintSuccessResult(deviceFingerprint)))
        })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackCallback()
        makeStatusBarTransparent()
        // binding is assigned before startAuthentication because that call can lead to loadUrl,
        // which reads binding.
        binding = bindContentView(ActivityThreeDsWebviewBinding::inflate)

        presenter.startAuthentication(
            apiKey = extractApiKey(),
            accountId = extractAccountId(),
            cardBin = extractCardBin()
        )
    }

    companion object {
        const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"
        const val EXTRA_API_KEY = "EXTRA_API_KEY"
        const val EXTRA_CARD_BIN = "EXTRA_CARD_BIN"
        /**
         * Chosen apart from RESULT_OK (-1) and RESULT_CANCELED (0), so error finishes can be told
         * from success and back press.
         */
        const val RESULT_ERROR = 1000
    }
}
