/*
 * Shows a DCC FAQ web page in a WebView and passes every user action to a presenter, which calls
 * back into this activity. onCreate wires the back handler, inflates the layout, sets up the
 * toolbar and continue button, then asks the presenter to load content. The presenter answers
 * through loadWebPage, canGoBack, goBack and openDashboard. The screen that opened the FAQ arrives
 * as an intent extra and decides how leaving works.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import activityresult.bindContentView
import annotations.MethodMarker
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardDccFaqBinding
import app.auth3.NextStep
import app.navigation.Navigator
import resources.ResourceIds
import resources.ViewIds

class PrepaidCardDccFaqActivity : DccFaqActivityBase<PrepaidCardDccFaqViewDelegate, PrepaidCardDccFaqContract>(), PrepaidCardDccFaqViewDelegate {

    /**
     * Used only by openDashboard to switch to the prepaid tab; it must be assigned before that
     * call, or reading it throws.
     */
    lateinit var dashboardFlow: Navigator
    private lateinit var binding: ActivityPrepaidCardDccFaqBinding

    // Mandatory extra telling which screen opened the FAQ
    private val openedFrom: PrepaidCardDccFlowConstant by lazy {
        // API 33 added the typed overload; older versions use the untyped call, where a value of
        // another type becomes null through the safe cast.
        val extra = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_OPENED_FROM", PrepaidCardDccFlowConstant::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_OPENED_FROM") as? PrepaidCardDccFlowConstant
        }
        // Because the property is lazy, this check runs on the first back press or button click,
        // not when the activity is created.
        extra ?: throw IllegalStateException("Missing mandatory extra!")
    }
    override val presenterClass: Class<PrepaidCardDccFaqContract> = PrepaidCardDccFaqContract::class.java

    private fun setupBackPressHandler() {
        // With this activity as lifecycle owner, the callback replaces default back handling, so
        // every back press goes to the presenter.
        onBackPressedDispatcher.addCallback(this) {
            this@PrepaidCardDccFaqActivity.presenter.
                onBackRequested(this@PrepaidCardDccFaqActivity.openedFrom)
        }
    }

    override fun getScreenType(): NextStep {
        return NextStep.PIN
    }

    override fun canGoBack(): Boolean {
        // True when the WebView has history, which lets back step through FAQ pages before leaving
        // the screen.
        return binding.webView.canGoBack()
    }

    override fun goBack() {
        binding.webView.goBack()
    }

    override fun openDashboard() {
        dashboardFlow.openPrepaidTab(this)
    }

    override fun loadWebPage(url: String) {
        val webView: WebView = binding.webView
        webView.loadUrl(url)
        // onPageFinished reports to the presenter, which hides the progress shown while the URL
        // was fetched.
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                presenter.onContentLoaded()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPressHandler()
        binding = bindContentView(ActivityPrepaidCardDccFaqBinding::inflate)
        setupToolbar(ViewIds.toolbar, true)
        setTitle(ResourceIds.dccFaqTitle)
        // What continue does depends on openedFrom: the dashboard for the DCC warning screen,
        // closing otherwise.
        binding.button.setOnClickListener { presenter.onContinue(openedFrom) }
        // Runs after binding is assigned, because the presenter later calls loadWebPage, which
        // uses binding.webView.
        presenter.loadDccFaqContent()
    }

    companion object {
        @MethodMarker
        fun start(
            from: Context,
            prepaidCardDccFlowConstant: PrepaidCardDccFlowConstant = PrepaidCardDccFlowConstant.OPENED_FROM_OTHER_SCREEN
        ) {
            // The parameter defaults to OPENED_FROM_OTHER_SCREEN, so callers who omit it get a FAQ
            // whose continue and final back just close it.
            val intent = Intent(from, PrepaidCardDccFaqActivity::class.java)
            intent.putExtra("EXTRA_OPENED_FROM", prepaidCardDccFlowConstant)
            from.startActivity(intent)
        }
    }
}
