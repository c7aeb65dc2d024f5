/*
 * Hosts the money-transfer web pages in a WebView and serves as the view half of an MVP pair, with
 * the presenter deciding what to load. The companion launchers put a StartingPoint in the intent,
 * plus transfer data or a transaction id for some entry points, and onCreate hands these to the
 * presenter's initialize. The view methods below, such as setupWebView, setAuthCookies,
 * showMyTransfers and loadRemittanceAmount, are called from outside this class, except that
 * loadTransactionHistory is also used by the menu. setupWebView must run before onResume or any
 * load, because it is the only place the lateinit webView is assigned. The WebView client reports
 * page start, finish and main-frame failures back to the presenter.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import com.appdynamics.eumagent.runtime.c_2
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import config.SslSettings
import kyc2.KycConfiguration
import kyc.KycErrorType
import kyc2.KycTrigger
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import usverification.UsVerificationFlowRouter

class MoneyTransferActivity : BaseMvpActivity<MoneyTransferView, MoneyTransferPresenterContract>(), MoneyTransferView {

    companion object {
        /**
         * Opens the calculator prefilled with transfer data; the slide-up transition is applied to
         * the calling activity right after startActivity.
         */
        fun openWithTransferData(from: Activity, moneyTransferData: MoneyTransferData) {
            val intent = Intent(from, MoneyTransferActivity::class.java).apply {
                putExtra("EXTRA_MONEY_TRANSFER_DATA", moneyTransferData)
                // The cast selects the Parcelable overload of putExtra, so startingPointLazy can
                // read the value back with getParcelableExtra.
                putExtra("EXTRA_STARTING_POINT", StartingPoint.CALCULATOR as Parcelable)
            }
            from.startActivity(intent)
            from.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }

        /**
         * With no transfer data in the intent, moneyTransferData is null in onCreate and
         * initialize receives null.
         */
        fun openCalculator(fromActivity: Activity) {
            val intent = Intent(fromActivity, MoneyTransferActivity::class.java).apply {
                putExtra("EXTRA_STARTING_POINT", StartingPoint.CALCULATOR as Parcelable)
            }
            fromActivity.startActivity(intent)
            fromActivity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }

        fun openTransactionHistory(fromActivity: Activity) {
            val intent = Intent(fromActivity, MoneyTransferActivity::class.java).apply {
                putExtra("EXTRA_STARTING_POINT", StartingPoint.TRANSACTION_HISTORY_LIST as Parcelable)
            }
            fromActivity.startActivity(intent)
            fromActivity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }

        /**
         * The transaction id extra is read by showTransactionDetails, and its presence alone makes
         * onPrepareOptionsMenu suppress the menu.
         */
        fun openTransactionDetails(fromActivity: Activity, transactionId: String) {
            val intent = Intent(fromActivity, MoneyTransferActivity::class.java).apply {
                putExtra("EXTRA_TRANSACTION_ID", transactionId)
                putExtra("EXTRA_STARTING_POINT", StartingPoint.TRANSACTION_HISTORY_DETAILS as Parcelable)
            }
            fromActivity.startActivity(intent)
            fromActivity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }
    }

    /**
     * Evaluates to null if the extra is missing or not a StartingPoint; onCreate then skips
     * initialize, and onCreateOptionsMenu skips onOptionsMenuCreated.
     */
    private val startingPointLazy by lazy {
        IntentCompat.getParcelableExtra(intent, "EXTRA_STARTING_POINT", StartingPoint::class.java)
    }
    private lateinit var webView: WebView
    /**
     * Stays null until the menu is created, so a hideMyTransfersMenu call made before then does
     * nothing.
     */
    private var myTransfersMenuItem: MenuItem? = null

    /**
     * Never assigned in this class; startTaldaVik throws if it is called before something else
     * sets this field.
     */
    lateinit var usVerificationFlowRouter: UsVerificationFlowRouter

    override val presenterClass: Class<MoneyTransferPresenterContract> get() {
        return MoneyTransferPresenterContract::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_money_transfer)

        val moneyTransferData =
            IntentCompat.getParcelableExtra(intent, "EXTRA_MONEY_TRANSFER_DATA", MoneyTransferData::class.java)
        // The presenter is initialized only when a starting point exists, and initialize runs
        // after setContentView so that views can be looked up.
        startingPointLazy?.let { getPresenter().initialize(it, moneyTransferData) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_money_transfer, menu)

        // Stores the item first so the presenter's reaction to onOptionsMenuCreated can hide it
        // through hideMyTransfersMenu.
        menu?.let {
            myTransfersMenuItem = it.findItem(R.id.action_my_transfers)
            startingPointLazy?.let { startingPoint ->
                getPresenter().onOptionsMenuCreated(startingPoint)
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Reloads the history page without changing the title or the toolbar, unlike
            // showMyTransfers.
            R.id.action_my_transfers -> {
                loadTransactionHistory()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Returning false stops the menu from being shown, so a screen opened on a single
        // transaction has no options menu.
        return if (intent.hasExtra("EXTRA_TRANSACTION_ID")) {
            false
        } else {
            super.onPrepareOptionsMenu(menu)
        }
    }

    override fun onResume() {
        super.onResume()
        // The user agent is sent on every resume and needs webView to have been set by
        // setupWebView.
        getPresenter().onUserAgentReady(webView.settings.userAgentString)
    }

    override fun onDestroy() {
        super.onDestroy()
        // CookieManager is process-wide, so this removes every WebView cookie in the app,
        // including the auth cookies set in setAuthCookies.
        clearCookies()
    }

    override fun loadRemittanceAmount(params: Map<String, String>) {
        // Each map entry becomes an encoded query parameter in map iteration order; for example,
        // {amount=10, currency=EUR} yields the remittance path followed by
        // ?amount=10&currency=EUR.
        val uri = Uri.parse(String.format("%s%s", "https://transfers.moneyapp.example/", "smt/remittance/amount"))
        val buildUpon = uri.buildUpon()

        params.forEach {
            buildUpon.appendQueryParameter(it.key, it.value)
        }

        val finalUrl = buildUpon.build().toString()
        c_2.d(webView)
        webView.loadUrl(finalUrl)
    }

    override fun loadTransactionHistory() {
        val url = String.format("%s%s", "https://transfers.moneyapp.example/", "smt/transaction-history")
        c_2.d(webView)
        webView.loadUrl(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks the WebView's own history and closes the screen only when there is
        // nothing left to go back to; returning true keeps super from handling the key as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are forwarded; the returned data intent is not passed
        // to the presenter.
        getPresenter().onActivityResult(requestCode, resultCode)
    }

    override fun navigateToLauncher() {
        startActivity(Intent(this@MoneyTransferActivity, LauncherActivity::class.java))
        // Starts the launcher, then finishes this activity and every activity below it that shares
        // its affinity.
        ActivityCompat.finishAffinity(this@MoneyTransferActivity)
    }

    override fun showNoInternetDialog() {
        // The dialog cannot be cancelled, so the user must pick one of the two buttons: OK
        // finishes this screen, while Settings opens the system wireless settings and leaves the
        // screen open.
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(R.string.no_internet_connection_title)
                .setMessage(R.string.no_internet_connection_detected_please_check_your_settings_and_retry)
                .setPositiveButton(R.string.ok) {
                    finishActivity(this)
                }
                .setNegativeButton(R.string.settings) {
                    openWirelessSettings(this)
                }
                .setCancelable(false)
                .build()
        ).show(supportFragmentManager, "no_network_dialog")
    }

    override fun startTaldaVik(kycConfiguration: KycConfiguration, requestCode: Int) {
        // Passes the configuration and request code to usVerificationFlowRouter, with true as the
        // last argument.
        usVerificationFlowRouter.start(this@MoneyTransferActivity, kycConfiguration, requestCode, true)
    }

    override fun startUsVerification(kycConfiguration: KycConfiguration, requestCode: Int) {
        // Goes through the navigation's kyc startTaldaVik, using UNKNOWN for both the error type
        // and the trigger.
        getNavigation().kyc().startTaldaVik(this@MoneyTransferActivity, kycConfiguration, requestCode, KycErrorType.UNKNOWN, KycTrigger.UNKNOWN)
    }

    override fun showMyTransfers() {
        loadTransactionHistory()
        // Hides the toolbar title container and shows a fixed title in its place, because
        // setupWebView cleared the title.
        findViewById<View>(R.id.ll_toolbar_title_container).visibility = View.GONE
        setTitle(R.string.money_transfer_my_transfers)
    }

    override fun showTransactionDetails() {
        val transactionId = intent.getStringExtra("EXTRA_TRANSACTION_ID")
        // For an id of abc this gives the history path followed by /abc; a missing extra is
        // formatted as the text null.
        val url = String.format(
            "%s%s/%s", "https://transfers.moneyapp.example/", "smt/transaction-history", transactionId
        )
        c_2.d(webView)
        webView.loadUrl(url)
        findViewById<View>(R.id.ll_toolbar_title_container).visibility = View.GONE
        setTitle(R.string.transactions_details)
    }

    override fun hideMyTransfersMenu() {
        myTransfersMenuItem?.isVisible = false
    }

    override fun setAuthCookies(
        accessToken: String?,
        sessionCookie: String?,
        deviceLanguageCookie: String,
        sameSiteCookieAttributeValue: String,
        appVersion: String
    ) {
        // Clearing first ensures the cookies written below replace any left over from an earlier
        // session.
        clearCookies()
        val cookieMobileAppVersion =
            String.format("Mobile-App-Version=%s; Secure; %s", appVersion, sameSiteCookieAttributeValue)
        val cookieAccessToken =
            String.format("accessToken=%s; Secure; HttpOnly; %s", accessToken, sameSiteCookieAttributeValue)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie("https://transfers.moneyapp.example/", cookieMobileAppVersion)
        cookieManager.setCookie("https://transfers.moneyapp.example/", cookieAccessToken)
        cookieManager.setCookie("https://transfers.moneyapp.example/", sessionCookie)
        cookieManager.setCookie(
            "https://transfers.moneyapp.example/",
            String.format("OptanonAlertBoxClosed=true; Secure; %s", sameSiteCookieAttributeValue)
        )
        // Unlike the others, the language cookie is set for the bare parent domain rather than the
        // https URL.
        cookieManager.setCookie(".moneyapp.example", deviceLanguageCookie)
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    override fun setupWebView() {
        setupToolbar(R.id.toolbar_money_transfer, true)
        setTitle("")
        webView = findViewById(R.id.view_web)
        webView.settings.apply {
            // JavaScript must be enabled for page scripts to reach the interface added below.
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        // Exposes the presenter to page scripts under the name webView; the cast throws
        // ClassCastException if getPresenter returns another implementation.
        webView.addJavascriptInterface(getPresenter() as MoneyTransferPresenter, "webView")

        webView.webViewClient = createWebViewClient()
    }

    private fun createWebViewClient(): WebViewClientCompat {
        return object : WebViewClientCompat() {
            override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                // Each navigation start is reported, and it is paired with the onPageFinished
                // report below.
                getPresenter().onPageLoadingStarted()
            }

            override fun onPageFinished(webView: WebView, url: String) {
                c_2.i(this, webView, url)
                super.onPageFinished(webView, url)
                getPresenter().onPageLoadingFinished()
            }

            override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
                // Errors on subresources such as images or scripts are ignored; only a failure of
                // the main document counts.
                if (!request.isForMainFrame) {
                    return
                }
                // Failure is reported only if the page is not already about:blank, and the blank
                // page then replaces the error page, so a failed load is reported once rather than
                // again for the blank page.
                if ("about:blank" != webView.getUrl()) {
                    getPresenter().onPageLoadingFailed()
                }
                c_2.d(webView)
                webView.loadUrl("about:blank")
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Continue past the SSL error only when the bypass setting is enabled
                if (SslSettings.isSslErrorBypassEnabled()) {
                    handler.proceed()
                } else {
                    super.onReceivedSslError(view, handler, error)
                }
            }
        }
    }

    private fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        // No completion callback is passed, and flush then writes the emptied cookie store to
        // persistent storage.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    private fun finishActivity(activity: Activity) {
        activity.finish()
    }

    private fun openWirelessSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        activity.startActivity(intent)
    }
}
