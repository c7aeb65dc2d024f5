/*
 * The activity builds a full-screen WebView in code and reads the send-money response from the
 * launching intent. It hands that response to the presenter, which posts a form to the redirection
 * link through postUrl. Every page start is reported back to the presenter with the same response.
 * When the presenter sees the term URL it calls finishWithResult, which returns RESULT_OK. If the
 * response has no term URL, an error dialog appears, and confirming it closes the screen. onCreate
 * must build the WebView before passing the response on, because postUrl needs webView to be set.
 */
package com.solvibex.skrillpayments.v2.ui.send.s3d

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthenticationType
import com.solvibex.skrillpayments.v2.data.model.send.SendMoneyResponseV2UiModel
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.gui.components.dialog.message.MessageDialog
import com.fenretia.wallet.gui.components.dialog.message.MessageDialogListener

class SendMoneyS3dActivity : BaseMvpActivity<SendMoneyS3dView, SendMoneyS3dPresenterInterface>(),
                            SendMoneyS3dView {

    override val presenterClass: Class<SendMoneyS3dPresenterInterface> =
        SendMoneyS3dPresenterInterface::class.java

    /**
     * lateinit: calling postUrl before setUpWebView throws UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView

    /**
     * Read lazily on first use and null when the extra is absent. In that case onCreate posts
     * nothing and page starts are never checked.
     */
    private val sendMoneyResponse by lazy { intent.getParcelableExtra<SendMoneyResponseV2UiModel>("EXTRA_SEND_MONEY_RESPONSE") }

    override fun showErrorDialog() {
        MessageDialog.create(this, R.string.error, R.string.please_try_again_later, object : MessageDialogListener {
            override fun onConfirm() {
                finish()
            }
        })
            .show(supportFragmentManager, "ok_dialog")
    }

    override fun getAuthType(): AuthenticationType =
         AuthenticationType.PIN

    override fun finishWithResult() {
        // The launching intent itself is returned as result data, so the caller gets back the same
        // extras it sent.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun postUrl(url: String, postData: ByteArray) =
        webView.postUrl(url, postData)

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        webView = WebView(this, null)
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = false
        webView.settings.loadWithOverviewMode = false
        webView.settings.builtInZoomControls = true

        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the WebView fills the window in both
        // directions.
        webView.layoutParams = ViewGroup.LayoutParams(-1, -1)

        webView.webViewClient = object : WebViewClient() {
            // onPageStarted fires for each navigation, including redirects, so the term URL is
            // caught as soon as the browser starts loading it.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                sendMoneyResponse?.let {
                    presenter.checkRedirectUrl(url, it)
                }
            }
        }

        setContentView(webView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before handleSendMoneyResponse so that webView exists when the presenter asks
        // to post.
        setUpWebView()
        sendMoneyResponse?.let {
            presenter.handleSendMoneyResponse(it)
        }
    }

    companion object
}
