/*
 * Hosts a web-view document screen that returns the PIN auth type, with a continue button, and
 * leaves every decision to the presenter. onCreate asks the presenter to load the document. The
 * presenter answers through loadUrl, and the web view reports each finished page back to it
 * through onPageLoaded. Back presses and the continue button also go to the presenter. It uses
 * canGoBack and goBack to step through the page history, and otherwise opens the dashboard or
 * finishes the screen.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.dccfaq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardDccFaqBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.PrepaidCardDashboardActivity

class PrepaidCardDccFaqActivity :
    BaseMvpActivity<PrepaidCardDccFaqView, PrepaidCardDccFaqPresenterContract>(),
    PrepaidCardDccFaqView {

    companion object {
        @JvmStatic
        fun start(from: Context) {
            val intent = Intent(from, PrepaidCardDccFaqActivity::class.java)
            from.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityPrepaidCardDccFaqBinding

    override val presenterClass: Class<PrepaidCardDccFaqPresenterContract> get() {
        return PrepaidCardDccFaqPresenterContract::class.java
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    override fun openDashboard() {
        PrepaidCardDashboardActivity.start(this)
    }

    override fun canGoBack(): Boolean {
        return binding.webView.canGoBack()
    }

    /**
     * super is not called, so the system back action never runs here; leaving the screen happens
     * only if the presenter calls finish or opens the dashboard.
     */
    override fun onBackPressed() {
        presenter.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_dcc_faq)
        setupToolbar(R.id.toolbar, true)
        setTitle(R.string.ppc_dcc_title_avoid_high_conversion_fees)

        binding.continueButton.setOnClickListener { presenter.onContinueClicked() }

        presenter.loadDocument()
    }

    override fun goBack() {
        binding.webView.goBack()
    }

    override fun loadUrl(url: String) {
        val webView = binding.webView
        webView.loadUrl(url)
        // The client is set after loadUrl has started. onPageFinished fires for every page that
        // completes, including pages reached through links, so onPageLoaded can run more than
        // once.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                presenter.onPageLoaded()
            }
        }
    }

}
