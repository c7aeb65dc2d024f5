/*
 * Shows the page named by the launching intent's data URI in a WebView, with a done button that
 * acts as back. onCreate does everything in order: it inflates the layout, configures the WebView
 * settings and clients, calls setupViews, then loads the URL, so the page-commit callback is in
 * place before loading starts.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.mvp.MvpView

class TestAndTargetActivity : BaseMvpActivity<Any, TestAndTargetPresenterApi>(), MvpView {

    override val presenterClass: Class<TestAndTargetPresenterApi> = TestAndTargetPresenterApi::class.java


    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview)

        findViewById<Button>(R.id.btn_done).setOnClickListener(View.OnClickListener { onBackPressed() })

        val webView = findViewById<View>(R.id.webview) as WebView
        // Scale 1 is the smallest start; with overview mode and the wide viewport the page opens
        // zoomed out to the screen width, and pinch zoom works with no on-screen buttons.
        webView.setInitialScale(1)
        webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        webView.webChromeClient = WebChromeClient()
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isScrollbarFadingEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        webView.webViewClient = object : WebViewClient() {

            override fun onPageCommitVisible(view: WebView, url: String) {
                onPageLoaded()
            }
        }

        setupViews()

        val intent = intent
        // An intent without a data URI throws a NullPointerException here.
        val data = intent.dataString!!

        webView.loadUrl(data)
    }
}
