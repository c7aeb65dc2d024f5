/*
 * Shows one match's details page in a WebView on a screen that requires PIN-level security, with a
 * presenter doing the logic. onCreate inflates the binding, sets up the toolbar and the WebView,
 * then passes the MatchDetailsParams extra to the presenter, which replies through loadUrl. Each
 * onResume passes the WebView's user agent to the presenter for cookie setup. Back navigation
 * first steps through the WebView's history and closes the screen only when there is nothing to go
 * back to.
 */
package com.fenretia.wallet.sportscornerv2.ui.matchdetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.elsato.databinding.ActivityElsaToV2MatchDetailsBinding
import extensions.extra
import extensions.viewBinding
import matchdetailsparams.MatchDetailsParams
import presentation.SecurityLevel
import com.fenretia.wallet.elsato.R as ElsaToR

class ElsaToMatchDetailsWebViewActivity : BaseElsaToV2Activity<ElsaToMatchDetailsWebViewView, ElsaToMatchDetailsWebViewContract>(),
    ElsaToMatchDetailsWebViewView {

    private lateinit var binding: ActivityElsaToV2MatchDetailsBinding

    override val presenterClass: Class<out ElsaToMatchDetailsWebViewContract>
        get() = ElsaToMatchDetailsWebViewContract::class.java

    /**
     * Read from the intent on first use, which happens in onCreate; start() is what stores it
     * under EXTRA_PARAMS.
     */
    private val params by lazy { extra<MatchDetailsParams>(EXTRA_PARAMS) }

    private fun setupOnBackPressed() {
        // The lambda reads binding only when back is pressed, so it can be registered before
        // binding is assigned.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun loadUrl(url: String) = binding.webView.loadUrl(url)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupOnBackPressed()
        // Must run before loadMatchDetails below, because the presenter's reply calls loadUrl,
        // which reads binding.
        binding = viewBinding(BindingInflater)
        initToolbar(R.id.toolbar, true)
        title = getString(ElsaToR.string.match_details_title)
        // The page gets JavaScript, DOM storage and database storage turned on before any URL
        // loads.
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }
        // Keeps link navigation inside this WebView, which in turn keeps the history that the back
        // handler walks.
        binding.webView.webViewClient = MatchDetailsWebViewClient()
        presenter.loadMatchDetails(params)
    }

    override fun onResume() {
        super.onResume()
        val myAgent = binding.webView.settings.userAgentString
        // This runs on every resume, so cookies are set again each time the screen comes back to
        // the foreground.
        presenter.setupCookies(myAgent, "https://account.wallet.example/", ".wallet.example")
    }

    override fun requiredSecurityLevel(): SecurityLevel = SecurityLevel.PIN

    companion object {
        private const val EXTRA_PARAMS = "EXTRA_PARAMS"

        @JvmStatic
        fun start(context: Context, matchDetailsUrl: String, matchId: String) {
            Intent(context, ElsaToMatchDetailsWebViewActivity::class.java).apply {
                putExtras(bundleOf(EXTRA_PARAMS to MatchDetailsParams(matchDetailsUrl, matchId)))
                context.startActivity(this)
            }
        }
    }
}
