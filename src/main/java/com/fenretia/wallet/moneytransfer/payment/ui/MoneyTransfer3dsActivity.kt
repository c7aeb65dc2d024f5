/*
 * Shows a 3-D Secure challenge in a full-screen WebView built in code, for the SendDirectResponse
 * passed in the launch intent. onCreate builds the WebView and then asks the presenter to load the
 * challenge. The presenter calls back through setCookie2 and postToUrl. Every page start is
 * reported back, so the presenter can decide when to finish with RESULT_OK. Back presses and
 * error-dialog dismissal go through the presenter before the screen closes, and all WebView
 * cookies are wiped in onDestroy.
 */
package com.fenretia.wallet.moneytransfer.payment.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.moneytransfer.R
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferBaseActivity
import com.fenretia.wallet.utils.PendingIntentHelper
import com.fenretia.wallet.utils.getExtra
import model.SendDirectResponse

class MoneyTransfer3dsActivity : MoneyTransferBaseActivity<MoneyTransfer3dsContract.MoneyTransfer3dsView, MoneyTransfer3dsContract.MoneyTransfer3dsPresenterApi>(),
    MoneyTransfer3dsContract.MoneyTransfer3dsView {

    /**
     * Read on first use from the same extra key that createPendingIntent writes, so the two string
     * keys must stay identical.
     */
    private val sendDirectResponse by lazy { getExtra<SendDirectResponse>("EXTRA_SEND_DIRECT_RESPONSE") }

    /**
     * Assigned only in setupWebView, so a postToUrl call before onCreate has run would hit an
     * uninitialized lateinit.
     */
    private lateinit var webView: WebView

    override val screenType: AuthType
        get() = AuthType.PIN
    override val presenterClass: Class<MoneyTransfer3dsContract.MoneyTransfer3dsPresenterApi>
        get() = MoneyTransfer3dsContract.MoneyTransfer3dsPresenterApi::class.java

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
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
            // Forwards every started URL to the presenter, which compares it with the challenge's
            // term URL.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(webView: WebView?, url: String, bitmap: Bitmap?) {
                    presenter.onPageStarted(sendDirectResponse, url)
                }
            }
            // The WebView itself is the whole layout; no XML content view is used.
            setContentView(this)
        }
    }

    private fun clearCookies() {
        CookieManager.getInstance().run {
            // Clears every cookie in the app-wide CookieManager, not only the one set for the term
            // URL, and flush persists the removal.
            removeAllCookies(null)
            flush()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWebView()
        // Must come after setupWebView, because the presenter calls postToUrl right away, which
        // needs webView. The WebView's user agent is also used to build the cookie.
        presenter.loadChallenge(sendDirectResponse, webView.settings.userAgentString)
    }

    override fun onDestroy() {
        clearCookies()
        super.onDestroy()
    }

    /**
     * Default back handling is deferred: the presenter tracks the close and then calls goBack,
     * which runs the real super.onBackPressed.
     */
    override fun onBackPressed() {
        presenter.onCloseRequested(sendDirectResponse)
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun goBack() {
        super.onBackPressed()
    }

    override fun closeScreen() {
        finish()
    }

    override fun finishWithResult() {
        // Returns the launching intent unchanged, so the caller gets the same response extra back
        // with RESULT_OK.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showErrorDialog() {
        // Dismissing the dialog notifies the presenter, which then calls closeScreen.
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.money_transfer_3ds_error_title,
            R.string.money_transfer_3ds_error_message,
            { presenter.onDialogDismissed() }
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun setCookie2(url: String?, cookie: String) {
        CookieManager.getInstance().setCookie(url, cookie)
    }

    override fun postToUrl(url: String, postData: ByteArray) {
        webView.postUrl(url, postData)
    }

    companion object {
        fun createPendingIntent(context: Context, response: SendDirectResponse): PendingIntent? {
            val intent = Intent(context, MoneyTransfer3dsActivity::class.java).apply {
                putExtra("EXTRA_SEND_DIRECT_RESPONSE", response)
            }
            return PendingIntentHelper.getActivityPendingIntent(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}
