/*
 * Hosts a full-screen WebView for a send-money S3d step launched through SendMoneyS3dContract,
 * which packs a SendMoneyS3dConfig into the intent. onCreate builds the WebView, presets a
 * canceled result and hands the config to the presenter, which drives the page through
 * postWebPage, setCookie2 and finishWithResult. Every page start is reported together with the
 * config's returnUrl, and all cookies are cleared when the activity is destroyed.
 */
package com.fenretia.wallet.p2p.ui.send.s3d

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import app.auth3.NextStep as AuthType
import utils.ResultContract

class SendMoneyS3dActivity : SendMoneyS3dBaseActivity<SendMoneyS3dView, SendMoneyS3dPresenter>(), SendMoneyS3dView {

    private val config by lazy {
        // Without the extra written by SendMoneyS3dContract, this throws on first access, which
        // happens in onCreate when the config is passed to the presenter.
        IntentCompat.getParcelableExtra(intent, EXTRA_SEND_MONEY_3DS_CONFIG, SendMoneyS3dConfig::class.java)
                ?: throw Exception("Please start this activity with the start() method")
    }

    private lateinit var webView: WebView

    override val viewModelClass: Class<SendMoneyS3dPresenter> = SendMoneyS3dPresenter::class.java

    override val requiredAuthType: AuthType
        get() = AuthType.PIN

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView = WebView(this, null)

        with(webView.settings) {
            javaScriptEnabled = true
            // Pages are laid out at device width rather than zoomed out to fit, while pinch zoom
            // stays available.
            useWideViewPort = false
            loadWithOverviewMode = false
            builtInZoomControls = true
        }
        webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Each page start, redirects included, goes to the presenter with the expected
                // return URL; the decision to finish rests with the presenter.
                presenter.onPageStarted(url, config.returnUrl)
            }
        }
        setContentView(webView)
    }

    override fun finishWithResult() {
        // The launching intent, still carrying the config extra, is returned as the result data.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun setCookie2(url: String, value: String) {
        CookieManager.getInstance().setCookie(url, value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupWebView()
        // Preset before the flow starts, so leaving without finishWithResult reports
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        presenter.start(config)
    }

    override fun postWebPage(url: String, data: ByteArray) {
        com.appdynamics.eumagent.runtime.c_2.u(webView)
        webView.postUrl(url, data)
    }

    override fun onDestroy() {
        with(CookieManager.getInstance()) {
            // Clears every cookie held by the shared CookieManager, including those added through
            // setCookie2, and flush persists the removal.
            removeAllCookies(null)
            flush()
        }
        super.onDestroy()
    }

    companion object ContractInput {
        private const val EXTRA_SEND_MONEY_3DS_CONFIG = "EXTRA_SEND_MONEY_3DS_CONFIG"
    }

    class SendMoneyS3dContract :
            ResultContract<SendMoneyS3dContract.Input, SendMoneyS3dResult>(ResultParser()) {

        data class Input(val config: SendMoneyS3dConfig)

        override fun createIntent(context: Context, input: Input): Intent {
            /**
             * The key matches the one the config property reads, tying this intent to the
             * activity's startup.
             */
            return Intent(context, SendMoneyS3dActivity::class.java).putExtras(
                    bundleOf(
                            EXTRA_SEND_MONEY_3DS_CONFIG to input.config
                    )
            )
        }
    }
}
