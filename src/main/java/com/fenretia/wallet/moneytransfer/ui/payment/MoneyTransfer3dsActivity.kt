/*
 * Hosts a bank's 3-D Secure challenge in a full-screen WebView and reports the result back through
 * the activity result. On create it registers a back handler, builds the WebView, then asks the
 * presenter to load the challenge. The presenter calls back here to set a cookie and POST the
 * form. Each page start is passed to the presenter so it can detect the term URL. Destroying the
 * screen wipes all WebView cookies.
 */
package com.fenretia.wallet.moneytransfer.ui.payment

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import app.auth3.NextStep
import app.moneytransfer.model.SendDirectResult
import app.resources4.ResourceIds
import activityresult.PendingIntentFactory.createActivityPendingIntent
import activityresult.getRequiredParcelableExtra
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment

class MoneyTransfer3dsActivity :
    MoneyTransfer3dsHiltActivity<MoneyTransfer3dsContract.View, ThreeDsPresenter>(), MoneyTransfer3dsContract.View {

    /**
     * Read on first use (in onCreate), when the launching intent is available; a missing extra
     * fails in the required-extra helper rather than yielding null.
     */
    private val sendDirectResult: SendDirectResult by lazy { loadSendDirectResult() }

    /**
     * Assigned in initWebView; postData and the user agent read in onCreate depend on that having
     * run first.
     */
    private lateinit var webView: WebView

    override val presenterClass: Class<ThreeDsPresenter> = ThreeDsPresenter::class.java

    override fun getAuthenticationType(): NextStep = NextStep.PIN

    override fun closeScreen() = finish()

    override fun onSuccess() {
        // Returns the launching intent itself, so the caller gets back the same
        // EXTRA_SEND_DIRECT_RESULT it sent.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun finishOnCancel() = finish()

    override fun showErrorDialog() {
        // Confirming the dialog calls presenter.onRedirectCompleted(), which leads to
        // finishOnCancel, so the screen closes after the error is acknowledged.
        ConfigurableDialogFragment.newOkDialogInstance(
            context = this,
            title = R.string.error,
            message = ResourceIds.errorMessage
        ) { presenter.onRedirectCompleted() }.show(supportFragmentManager, "ok_dialog")
    }

    override fun postData(url: String, data: ByteArray) {
        webView.postUrl(url, data)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView = WebView(this).apply {
            with(settings) {
                javaScriptEnabled = true
                useWideViewPort = false
                loadWithOverviewMode = false
                builtInZoomControls = true
            }
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            webViewClient = object : WebViewClient() {
                // Fires for every page load, including redirects; the presenter only acts when the
                // URL equals the redirection's TermUrl.
                override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                    presenter.loadUrl(sendDirectResult = sendDirectResult, url = url)
                }
            }
        }
        setContentView(webView)
    }

    private fun registerBackCallback() {
        // Back does not go back in WebView history; it hands control to the presenter, which
        // closes the screen.
        onBackPressedDispatcher.addCallback(this) {
            presenter.showDirectResult(sendDirectResult)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackCallback()
        initWebView()

        // Must follow initWebView, because it reads the WebView's default user agent and the
        // presenter immediately calls postData.
        presenter.loadChallengeWithUserAgent(sendDirectResult, webView.settings.userAgentString)
    }

    private fun clearCookies() {
        CookieManager.getInstance().apply {
            // Removes every cookie in the app's shared WebView store, including the access token
            // cookie set through setCookie2, and flush persists the removal.
            removeAllCookies(null)
            flush()
        }
    }

    override fun setCookie2(url: String?, value: String) {
        CookieManager.getInstance().setCookie(url, value)
    }

    override fun onDestroy() {
        clearCookies()
        super.onDestroy()
    }

    private fun loadSendDirectResult(): SendDirectResult =
        getRequiredParcelableExtra<SendDirectResult>(MoneyTransfer3dsContract.View.EXTRA_SEND_DIRECT_RESULT)

    companion object {

        fun createChallengeIntent(context: Context, sendDirectResult: SendDirectResult): PendingIntent? {
            return Intent(context, MoneyTransfer3dsActivity::class.java).apply {
                putExtra(MoneyTransfer3dsContract.View.EXTRA_SEND_DIRECT_RESULT, sendDirectResult)
            }.run {
                // Request code 0 with FLAG_UPDATE_CURRENT means a later call for this activity
                // updates the extras of an existing matching PendingIntent instead of creating a
                // second one.
                createActivityPendingIntent(context, 0, this, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
    }
}
