/*
 * Hosts one web page in a WebView for ObroViaWebPresenter, acting as its ObroViaWebView. The page
 * address comes from the launching intent's data, which start sets. It goes to the presenter only
 * after the WebView client, toolbar and back handling are wired up. Page-finished events, Safe
 * Browsing hits and back presses are passed to the presenter. The presenter answers through
 * loadUrl, prepare, showContent, goBack or closeScreen. Screenshots are blocked for the whole
 * screen, and cookies are cleared each time it stops.
 */
package com.fenretia.wallet.obrovia.ui.web

import obrovia.di.ObroViaInjector
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewClientCompat
import app.factory.preventScreenshots
import app.factory.setupToolbar
import app.providers.ObroViaWebPresenter
import app.providers.ObroViaWebView
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import databinding.WebViewToolbarBinding
import resource.ids.IdResources
import resource.ids.StringResources

class ObroViaWebActivity : BaseMvpActivity<ObroViaWebView, ObroViaWebPresenter>(),
    ObroViaWebView {

    override val presenterClass: Class<ObroViaWebPresenter> =
        ObroViaWebPresenter::class.java


    private lateinit var binding: WebViewToolbarBinding

    /**
     * Lazy, so the intent is first read when onCreate passes it to the presenter. If the intent
     * carries no data, dataString is null and the presenter receives null.
     */
    private val initialUrl: String? by lazy { readIntentUrl() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dependencies are set before the base activity's
        // own creation logic runs.
        ObroViaInjector.injectActivity(this)
        super.onCreate(savedInstanceState)
        preventScreenshots()
        binding = WebViewToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup comes before presenter.initialize, so the client and back callback are in place
        // before any page can load.
        setupWebView()
        setupToolbar()
        registerBackPressCallback()

        presenter.initialize(initialUrl)
    }

    override fun onStop() {
        super.onStop()
        // Drop the web session whenever the screen leaves the foreground
        CookieManager.getInstance().removeAllCookies(null)
    }

    override fun prepare() {
        // A new load starts from a visible progress indicator; showContent hides it again.
        showProgress()
    }

    override fun showContent() {
        hideProgress()
    }

    override fun goBack() {
        binding.webView.goBack()
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun showErrorAndClose() {
        Toast.makeText(this, StringResources.errorMessage, Toast.LENGTH_LONG).show()
        closeScreen()
    }

    override fun closeScreen() {
        finish()
    }

    override fun showTimeoutErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showTimeout()
    }

    override fun showNoInternetConnectionErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showNoNetwork()
    }

    override fun showTechnicalProblemDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showGeneralError()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The compat client delivers Safe Browsing hits as SafeBrowsingResponseCompat. Only
            // the callback reaches the presenter, not the threat type or request.
            webViewClient = object : WebViewClientCompat() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    presenter.onPageFinished()
                }

                override fun onSafeBrowsingHit(
                    view: WebView,
                    request: WebResourceRequest,
                    threatType: Int,
                    callback: SafeBrowsingResponseCompat,
                ) {
                    presenter.onSafeBrowsingHit(callback)
                }
            }
        }
    }

    private fun registerBackPressCallback() {
        // Tied to this activity's lifecycle and enabled, so the callback takes every back press in
        // place of the default finish. The presenter learns whether the WebView has history to
        // step back through.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
    }

    private fun handleBackPress() {
        presenter.onBackPressed(binding.webView.canGoBack())
    }

    private fun setupToolbar() {
        // The toolbar shows only when an EXTRA_TITLE extra is present. start never sets it, so
        // screens opened through start have no toolbar.
        val toolbarName = intent.getStringExtra("EXTRA_TITLE")
        if (toolbarName == null) {
            binding.toolbarLayout.toolbar.visibility = View.GONE
        } else {
            binding.toolbarLayout.toolbar.visibility = View.VISIBLE
            // This is the imported extension setupToolbar with a toolbar id, a flag and a title,
            // not a recursive call to this private overload.
            setupToolbar(IdResources.toolbar, true, toolbarName)
        }
    }

    private fun readIntentUrl(): String? = intent.dataString

    companion object {
        fun start(from: Context, url: String) {
            val intent = Intent(from, ObroViaWebActivity::class.java)
            // Uri.parse does not validate the string, and readIntentUrl later reads it back
            // unchanged through dataString.
            intent.data = Uri.parse(url)
            from.startActivity(intent)
        }
    }
}
