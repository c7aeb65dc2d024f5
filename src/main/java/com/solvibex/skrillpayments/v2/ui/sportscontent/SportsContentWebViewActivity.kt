/*
 * Shows a sports page inside an in-app WebView. The URL arrives as an intent extra, and each
 * launch helper builds that URL and starts the activity. onCreate turns on JavaScript, DOM storage
 * and database storage, reads the URL and loads it. Every onResume asks the presenter to sync
 * cookies. The presenter can instead call navigateToLauncher, which resets the task. Back presses
 * walk the WebView history before leaving the screen.
 */
package com.solvibex.skrillpayments.v2.ui.sportscontent

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.SkrillPaymentsApplication
import com.solvibex.skrillpayments.databinding.SportsContentWebViewBinding
import com.solvibex.skrillpayments.utils.IntentExtras
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivity
import kotlin.jvm.JvmStatic

class SportsContentWebViewActivity()
    : BaseMvpActivity<SportsContentView2, SportsContentPresenter2>(), SportsContentView2 {

    companion object {

        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * Starts the activity itself and then returns the same intent, so a caller that starts the
         * result again opens a second copy.
         */
        @JvmStatic
        fun launch(context: Context): Intent {
            val intent = Intent(context, SportsContentWebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, "https://account.wallet.example/" + "wallet/ng/sports/competitions/")

            context.startActivity(intent)

            return intent
        }

        fun launchEventDetails(context: Context, eventId: String): Intent {
            val intent = Intent(context, SportsContentWebViewActivity::class.java)
            // The event id is put into the path exactly as given, so an id of 42 produces the page
            // path ending in event-details/42.
            val relativeUrl = String.format("wallet/ng/sports/event-details/%s", eventId)

            intent.putExtra(EXTRA_URL, "https://account.wallet.example/" + relativeUrl)

            context.startActivity(intent)

            return intent
        }

    }

    private lateinit var binding: SportsContentWebViewBinding
    private lateinit var url: String

    override val presenterClass = SportsContentPresenter2::class.java

    override fun getAuthType() = AuthType.PIN

    override fun navigateToLauncher() {
        startActivity(Intent(this, LauncherActivity::class.java))
        // Finishes this activity and the ones below it in the task that share its affinity, so the
        // launcher becomes the only screen left.
        ActivityCompat.finishAffinity(this)
    }

    override fun onBackPressed() {
        // Back steps through pages visited inside the WebView first, and only closes the screen
        // when there is no history left.
        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else
            super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sports_content_web_view)
        setSupportActionBar(R.id.toolbar, false)

        val webView = binding.webView
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true

        // Both launch helpers always set this extra. An intent built any other way without it
        // makes onCreate throw.
        url = IntentExtras.getExtra(this, EXTRA_URL)
                ?: throw IllegalArgumentException("Pass the URL - it is mandatory.")


        binding.webView.loadUrl(url)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sports_content, menu)
        return true
    }

    /**
     * Returns true for every item, so any item other than close is consumed and does nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.sports_content_close)
            finish()
        return true
    }

    override fun onResume() {
        super.onResume()

        // This runs on each resume rather than once, so cookies are refreshed whenever the user
        // comes back to the screen. The user agent is read from the WebView's own settings, so it
        // matches the requests that page makes.
        presenter.syncCookies(
                binding.webView.settings.userAgentString,
                "https://account.wallet.example/",
                ".wallet.example",
                SkrillPaymentsApplication.getAndroidVersion()
        )
    }

}
