/*
 * Hosts the money transfer web screen and acts as the presenter's view. onCreate registers three
 * result launchers, each feeding its result to a different presenter callback, then passes the
 * intent's starting point and optional transfer data to the presenter. The presenter calls back
 * through the view methods to set up the WebView, install cookies and load pages built as base URL
 * plus path. webView is lateinit and is assigned only in onKycCompleted, so that call must come
 * before anything that touches the WebView. Cookies are cleared before new ones are set and again
 * on destroy.
 */
package com.fenretia.wallet.moneytransfer.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.IntentCompat
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import com.fenretia.wallet.gui.components.R as ComponentsR
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.applySystemBarInsets
import com.fenretia.wallet.moneytransfer.R
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.webview.status.MoneyTransferFailedActivity
import javax.inject.Inject
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc2.KycTrigger
import kyc.navigation.TaldaVikNavigator
import kyc.navigation.KycResultNavigator
import app.auth.DeepLinkNavigator
import app.navigation.EmailNavigator
import app.auth3.NextStep

internal class MoneyTransferActivity :
    WebViewHiltActivity<MoneyTransferView, MoneyTransferPresenterContract>(),
    MoneyTransferView {

    override val presenterClass = MoneyTransferPresenterContract::class.java

    /**
     * Assigned only in onKycCompleted; reload, onResume, onKeyDown and every page load throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var webView: WebView

    /**
     * Null until onCreateOptionsMenu runs, so showKycError does nothing before the menu exists.
     */
    private var menuItem: MenuItem? = null

    /**
     * All three are registered in onCreate before the layout is set, because result launchers must
     * be registered before the activity reaches STARTED.
     */
    private lateinit var usKycLauncher: ActivityResultLauncher<KycConfiguration>
    private lateinit var kycLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>
    private lateinit var kycHighRiskLauncher: ActivityResultLauncher<KycTrigger>

    @Inject
    lateinit var loginFlow: DeepLinkNavigator

    @Inject
    lateinit var restartAppFlow: EmailNavigator

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    @Inject
    lateinit var usVerificationFlow: KycResultNavigator

    /**
     * Read from the intent on first access and then cached; it is null when the extra is absent,
     * and then the presenter is never given a starting point.
     */
    private val startingPoint: MoneyTransferStartingPoint? by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            EXTRA_STARTING_POINT,
            MoneyTransferStartingPoint::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        usKycLauncher = registerForActivityResult(usVerificationFlow.getKycResultContract()) {
            presenter.onKycResult(it)
        }
        kycLauncher = registerForActivityResult(taldaVik.getKycContract()) {
            presenter.onTaldaVikResult(it)
        }
        kycHighRiskLauncher = registerForActivityResult(taldaVik.getResultContract()) {
            presenter.onFlowResult(it)
        }
        setContentView(R.layout.activity_money_transfer)
        val contentView = findViewById<View>(R.id.money_transfer_root)
        contentView.applySystemBarInsets()
        // Among the companion starters, only startMoneyTransferWithData puts this extra; the other
        // launch paths pass null.
        val moneyTransferData: MoneyTransferData? = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_MONEY_TRANSFER_DATA,
            MoneyTransferData::class.java
        )
        startingPoint?.let {
            presenter.loadStartingPoint(it, moneyTransferData)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_webview_activity, menu)
        // Keeps the history item so showKycError can hide it, then tells the presenter which
        // starting point is shown.
        menu?.let {
            menuItem = it.findItem(R.id.action_transaction_history)
            startingPoint?.let { startingPoint ->
                presenter.onHistoryRequested(
                    startingPoint
                )
            }
        }
        // Returning true asks for the menu to be shown, but onPrepareOptionsMenu can still
        // suppress it.
        return true
    }

    override fun clearCookies() {
        // Removes every cookie in the app's shared WebView cookie store, not only this site's,
        // then flushes so the removal also reaches persistent storage.
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    override fun reload() {
        webView.reload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The access token cookie set in loadWebPage is removed whenever this activity is
        // destroyed.
        clearCookies()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back steps through the WebView history first and finishes only when there is no earlier
        // page; returning true consumes the key so the default back handling doesn't also run.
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if ((item.itemId == R.id.action_transaction_history)) {
            // The history menu item reuses onKycTimeout, which loads the transaction history page.
            onKycTimeout()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // When opened for one transaction's details, returning false hides the options menu.
        return if (intent.hasExtra(EXTRA_TRANSACTION_ID)) {
            //Transaction history
            false
        } else {
            super.onPrepareOptionsMenu(menu)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and needs webView to be assigned already.
        presenter.prepareWebView(webView.settings.userAgentString)
    }

    override fun onKycRetry() {
        ConfigurableDialogFragment.showNoInternetConnectionDialog(
            this,
            supportFragmentManager,
        ) {
            finish()
        }
    }

    /**
     * No separator is added here, so the trailing slash of WEB_URL is what joins the base URL to
     * the path.
     */
    override fun onKycTimeout() {
        val pageUrl: String = WEB_URL.plus(SMT_TRANSACTION_HISTORY_PATH)
        webView.loadUrl(pageUrl)
    }

    /**
     * Each map entry is appended as an encoded query parameter in iteration order, so {amount=10}
     * loads <base>smt/remittance/amount?amount=10. An empty map loads the bare form URL. The page
     * is loaded as a plain URL request.
     */
    override fun postFormParams(params: Map<String, String>) {
        val pageUrl: String = WEB_URL.plus(SMT_AMOUNT_FORM_PATH)
        val builder: Uri.Builder = Uri.parse(pageUrl).buildUpon()
        for ((key, value) in params.entries) {
            builder.appendQueryParameter(key, value)
        }
        webView.loadUrl(builder.build().toString())
    }

    override fun onKycStarted() {
        restartAppFlow.openMailApp(this)
    }

    override fun openLogin() {
        loginFlow.openLogin(this)
    }

    override fun getVerificationType(): NextStep {
        return NextStep.PIN
    }

    /**
     * Sends page lifecycle events to the presenter; onKycCompleted installs it on the WebView.
     */
    private fun createWebViewClient(): WebViewClientCompat {
        return object : WebViewClientCompat() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Also runs for the about:blank page that onReceivedError loads.
                presenter.onPageReady()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Every page start calls onCloseRequested, including the about:blank fallback.
                presenter.onCloseRequested()
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError,
            ) {
                // Default handling is used, which cancels the load when an SSL error occurs.
                super.onReceivedSslError(view, handler, error)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceErrorCompat,
            ) {
                // Errors on subresources such as images or scripts are ignored; only a failed main
                // page is handled.
                if (!request.isForMainFrame) return
                // Skips the connection check when the view is already on about:blank, so a failure
                // while the blank page is showing doesn't start another check.
                if (ABOUT_BLANK != view.url) {
                    presenter.checkConnection()
                }
                view.loadUrl(ABOUT_BLANK)
            }
        }
    }

    /**
     * Shows the content container, assigns webView, turns on JavaScript, DOM storage and database
     * storage, then installs the client; this must run before any member that reads webView.
     */
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    override fun onKycCompleted() {
        setViewVisible(R.id.content_view, true)
        setTitle("")
        webView = findViewById(R.id.web_view)
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // Exposes the presenter to page scripts under the name webView. The cast throws
        // ClassCastException if the presenter is not a MoneyTransferPresenter.
        webView.addJavascriptInterface(presenter as MoneyTransferPresenter, "webView")
        webView.webViewClient = createWebViewClient()
    }

    override fun setKycConfiguration(kycConfiguration: KycConfiguration) {
        // Pairs the configuration with KycRequirement.UNKNOWN; the result arrives in
        // presenter.onTaldaVikResult.
        kycLauncher.launch(kycConfiguration to KycRequirement.UNKNOWN)
        // Makes the launched screen slide up while this one stays in place.
        overridePendingTransition(ComponentsR.anim.slide_up_slow, ComponentsR.anim.do_not_move)
    }

    override fun showKycError() {
        menuItem?.isVisible = false
    }

    /**
     * Loads the transaction history page, hides the header and sets the history title.
     */
    override fun hideKycLoading() {
        onKycTimeout()
        findViewById<View>(R.id.header_view).visibility = View.GONE
        setTitle(R.string.transaction_history_title)
    }

    override fun triggerKyc(kycTrigger: KycTrigger) {
        // The result comes back through presenter.onFlowResult.
        kycHighRiskLauncher.launch(kycTrigger)

    }

    override fun onKycCancelled() {
        val transactionId: String? = intent.getStringExtra(EXTRA_TRANSACTION_ID)
        // Builds base, path, "/" and id; id 42 gives <base>smt/transaction-history/42. If the
        // extra is missing, %s renders null as the text "null".
        val pageUrl: String = String.format(
            "%s%s/%s",
            WEB_URL,
            SMT_TRANSACTION_HISTORY_PATH,
            transactionId
        )
        webView.loadUrl(pageUrl)
        findViewById<View>(R.id.header_view).visibility = View.GONE
        setTitle(R.string.transaction_details_title)
    }

    override fun showKycLoading() {
        // Finishing replaces this screen, so back does not return here.
        startActivity(Intent(this, MoneyTransferFailedActivity::class.java))
        finish()
    }

    override fun launchKyc(kycConfiguration: KycConfiguration) {
        // The result arrives in presenter.onKycResult.
        usKycLauncher.launch(kycConfiguration)
        overridePendingTransition(ComponentsR.anim.slide_up_slow, ComponentsR.anim.do_not_move)
    }

    override fun loadWebPage(
        accessToken: String?,
        xsrfAccessTokenCookie: String?,
        deviceLanguageCookie: String,
        sameSiteCookieAttributeValue: String,
        appVersion: String,
    ) {
        // Sets cookies only and loads no URL. Clearing first leaves only the cookies set below.
        clearCookies()
        // With appVersion "1.2" and attribute "SameSite=None" this gives "Mobile-App-Version=1.2;
        // Secure; SameSite=None".
        val appVersionCookie: String = String.format(
            APP_VERSION_COOKIE_FORMAT,
            appVersion,
            sameSiteCookieAttributeValue
        )
        // A null accessToken is formatted as the literal text "null".
        val accessTokenCookie: String = String.format(
            ACCESS_TOKEN_COOKIE_FORMAT,
            accessToken,
            sameSiteCookieAttributeValue
        )
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(WEB_URL, appVersionCookie)
        cookieManager.setCookie(WEB_URL, accessTokenCookie)
        // This string is used as given and does not get the Secure and SameSite attributes that
        // the other cookies have.
        cookieManager.setCookie(WEB_URL, xsrfAccessTokenCookie)
        val optanonCookie: String = String.format(
            OPTANON_ALERT_BOX_CLOSED_COOKIE_FORMAT,
            sameSiteCookieAttributeValue
        )
        cookieManager.setCookie(WEB_URL, optanonCookie)
        // The language cookie is set on DEVELOPER_URL instead of WEB_URL.
        cookieManager.setCookie(DEVELOPER_URL, deviceLanguageCookie)
    }

    companion object {

        /**
         * Every loaded page is this base plus a path constant, and the paths rely on its trailing
         * slash.
         */
        private const val WEB_URL = "https://transfers.wallet.example/"
        private const val SMT_TRANSACTION_HISTORY_PATH = "smt/transaction-history"
        private const val SMT_AMOUNT_FORM_PATH = "smt/remittance/amount"
        private const val ABOUT_BLANK = "about:blank"
        /**
         * The first %s is the value and the second is the SameSite attribute string.
         */
        private const val APP_VERSION_COOKIE_FORMAT =
            "Mobile-App-Version=%s; Secure; %s"
        private const val ACCESS_TOKEN_COOKIE_FORMAT =
            "accessToken=%s; Secure; HttpOnly; %s"
        private const val OPTANON_ALERT_BOX_CLOSED_COOKIE_FORMAT =
            "OptanonAlertBoxClosed=true; Secure; %s"
        private const val DEVELOPER_URL = ".wallet.example"
        private const val EXTRA_STARTING_POINT = "EXTRA_STARTING_POINT"
        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
        private const val EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID"
        /**
         * Each starter puts a starting point extra, starts this activity and applies the slide-up
         * animation. The cast to Parcelable picks the Parcelable putExtra overload over the
         * Serializable one that enums also match.
         */
        fun startMoneyTransferActivity(fromActivity: Activity) {
            val intent = Intent(
                fromActivity,
                MoneyTransferActivity::class.java
            )
            intent.putExtra(EXTRA_STARTING_POINT, MoneyTransferStartingPoint.CALCULATOR as Parcelable)
            fromActivity.startActivity(intent)
            fromActivity.overridePendingTransition(
                ComponentsR.anim.slide_up_slow,
                ComponentsR.anim.do_not_move
            )
        }

        fun startMoneyTransferActivityWithTransactionDetails(
            fromActivity: Activity,
            transactionId: String,
        ) {
            val intent = Intent(
                fromActivity,
                MoneyTransferActivity::class.java
            )
            // Only this starter sets EXTRA_TRANSACTION_ID, which onPrepareOptionsMenu and
            // onKycCancelled read.
            intent.putExtra(EXTRA_TRANSACTION_ID, transactionId)
            intent.putExtra(
                EXTRA_STARTING_POINT,
                MoneyTransferStartingPoint.TRANSACTION_HISTORY_DETAILS as Parcelable
            )
            fromActivity.startActivity(intent)
            fromActivity.overridePendingTransition(
                ComponentsR.anim.slide_up_slow,
                ComponentsR.anim.do_not_move
            )
        }

        fun startMoneyTransferActivityWithTransactionList(fromActivity: Activity) {
            val intent = Intent(
                fromActivity,
                MoneyTransferActivity::class.java
            )
            intent.putExtra(
                EXTRA_STARTING_POINT,
                MoneyTransferStartingPoint.TRANSACTION_HISTORY_LIST as Parcelable
            )
            fromActivity.startActivity(intent)
            fromActivity.overridePendingTransition(
                ComponentsR.anim.slide_up_slow,
                ComponentsR.anim.do_not_move
            )
        }

        /**
         * Should be used when opening MT activity with MoneyTransferData
         * @param from is the host activity
         * @param moneyTransferData is the [MoneyTransferData] object to be passed
         */
        fun startMoneyTransferWithData(
            from: Activity,
            moneyTransferData: MoneyTransferData,
        ) {
            val intent = Intent(from, MoneyTransferActivity::class.java)
            intent.putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
            intent.putExtra(EXTRA_STARTING_POINT, MoneyTransferStartingPoint.CALCULATOR as Parcelable)
            from.startActivity(intent)
            from.overridePendingTransition(ComponentsR.anim.slide_up_slow, ComponentsR.anim.do_not_move)
        }
    }
}
