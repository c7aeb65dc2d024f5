/*
 * Hosts a WebView that shows sport game pages. The companion launchers pack ElsaToParams into the
 * intent, and onCreate configures the WebView and hands those params to the presenter, which
 * answers with showUrl. Each onResume passes the WebView's user agent and the two cookie targets
 * to the presenter. Back presses walk the WebView history before the activity closes.
 */
package com.fenretia.wallet.elsato.ui.detailswebview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import a70.ElsaToWebViewBinding
import com.fenretia.wallet.elsato.R
import app.betting.SportType
import l70.ElsaToWebPresenter
import l70.ElsaToWebView
import m70.ElsaToLoadType
import m70.ElsaToParams
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import activityresult.getRequiredParcelableExtra as getExtra

internal class ElsaToWebViewActivity :
    BaseMvpActivity<ElsaToWebView, ElsaToWebPresenter>(),
    ElsaToWebView {

    override val presenterClass = ElsaToWebPresenter::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    private lateinit var binding: ElsaToWebViewBinding

    /**
     * Resolved on first access, which is the handleParams call in onCreate, from the EXTRA_PARAMS
     * extra that both companion launchers set.
     */
    private val params: ElsaToParams by lazy { getExtra(EXTRA_PARAMS) }

    /**
     * Registered with this activity as lifecycle owner; a back press steps back through the
     * WebView's history and finishes the activity only when there is no earlier page.
     */
    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPressHandler()
        // The back callback registered above reads binding only when it is invoked, which happens
        // after onCreate has assigned it here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sports_corner_web_view)
        setupToolbar(R.id.toolbar, false)

        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }
        // Returning false lets the WebView load every link itself instead of handing it to another
        // app.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }
        }

        // Must follow the WebView setup, since the presenter responds by calling showUrl on this
        // view.
        presenter.handleParams(params)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web_view, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The report action just closes the screen; every item, handled or not, is reported as
        // consumed.
        if (item.itemId == R.id.action_report) {
            finish()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Cookies are set again on every resume using the WebView's current user agent; the
        // presenter resets the view instead when the session has expired.
        val agent = binding.webView.settings.userAgentString
        presenter.setCookies(agent, COOKIE_TARGET_URL, COOKIE_LANGUAGE_TARGET_URL)
    }

    override fun showUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    companion object {
        private const val EXTRA_PARAMS = "EXTRA_PARAMS"
        private const val COOKIE_TARGET_URL = "https://account.ewallet.example/"
        private const val COOKIE_LANGUAGE_TARGET_URL = ".ewallet.example"

        @JvmStatic
        fun launchAllGames(context: Context, sport: SportType) {
            val intent = Intent(context, ElsaToWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    EXTRA_PARAMS to ElsaToParams(ElsaToLoadType.ALL_GAMES, sport)
                )
            )
            context.startActivity(intent)
        }

        /**
         * Starts the activity for one match and also returns the intent it started; the sport is
         * always SOCCER, whatever the match.
         */
        private fun startSingleGame(context: Context, matchId: String): Intent {
            val intent = Intent(context, ElsaToWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    EXTRA_PARAMS to ElsaToParams(ElsaToLoadType.SINGLE_GAME, SportType.SOCCER, matchId)
                )
            )
            context.startActivity(intent)
            return intent
        }

        @JvmStatic
        fun launchSingleGame(context: Context, matchId: String): Intent {
            return startSingleGame(context, matchId)
        }
    }
}
