/*
 * Hosts a web view for a browser-based challenge. When the view is created, it configures the web
 * view with a client that passes each navigation URL to the presenter, then starts the presenter,
 * which asks this view to run a data-collection script. The fragment acts as the presenter's view:
 * it runs scripts and performs the GET and POST loads the presenter requests. It forwards outcomes
 * (browser data, success, failure) to a listener taken from the parent fragment or, failing that,
 * the host context. Load requests arriving through the ChallengeWebListener methods go to the
 * presenter first, which hides progress before calling back here.
 */
package com.fenretia.wallet.threeds.ui.v2.redirection

import activityresult.configure
import activityresult.getRequiredString
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.webkit.WebViewClientCompat
import app.webview2.BrowserView
import app.webview2.WebViewNavigator
import authentication.BrowserData
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.threeds.databinding.FragmentThreeDsRedirectionBinding
import threeds.BrowserChallengeListener
import threeds.ChallengeWebListener

internal class ThreeDsRedirectionFragment :
    ThreeDsRedirectionInjectFragment<BrowserView, WebViewNavigator, FragmentThreeDsRedirectionBinding>(),
    BrowserView,
    ChallengeWebListener {

    /**
     * Read on first use from the arguments that newInstance stores, so both URLs are only needed
     * once navigation starts.
     */
    private val successUrl: String by lazy { arguments.getRequiredString(ARG_SUCCESS_CALLBACK_URL) }
    private val failUrl: String by lazy { arguments.getRequiredString(ARG_FAIL_CALLBACK_URL) }

    /**
     * Assigned in onAttach; loadBrowserData, reload and close all use it, so they must not run
     * before the fragment is attached.
     */
    private lateinit var callback: BrowserChallengeListener

    companion object {
        private const val ARG_SUCCESS_CALLBACK_URL = "ARG_SUCCESS_CALLBACK_URL"
        private const val ARG_FAIL_CALLBACK_URL = "ARG_FAIL_CALLBACK_URL"

        fun newInstance(successCallbackUrl: String, failCallbackUrl: String): ThreeDsRedirectionFragment {
            return ThreeDsRedirectionFragment().apply {
                arguments = bundleOf(
                    ARG_SUCCESS_CALLBACK_URL to successCallbackUrl,
                    ARG_FAIL_CALLBACK_URL to failCallbackUrl
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred; if it does not implement the listener, the hosting
        // context must, otherwise the cast throws ClassCastException.
        callback = parentFragment as? BrowserChallengeListener ?: context as BrowserChallengeListener
    }

    override val presenterClass: Class<WebViewNavigator> = WebViewNavigator::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThreeDsRedirectionBinding =
        FragmentThreeDsRedirectionBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(viewBinding.toolbar.toolbar, "", true)
        // The client is installed before presenter.init so any navigation that follows is already
        // intercepted.
        setupWebViewClient()
        presenter.init()
    }

    private fun setupWebViewClient() {
        with(viewBinding.webView) {
            configure()
            webViewClient = object : WebViewClientCompat() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning true cancels the web view's own navigation when the URL matches
                    // either callback URL; false lets the page load normally.
                    return presenter.interceptRedirect(url, successUrl, failUrl)
                }
            }
        }
    }

    override fun evaluateJavascript(javascript: String) {
        // The script result arrives asynchronously as a JSON-encoded string and is handed to the
        // presenter for parsing.
        viewBinding.webView.evaluateJavascript(javascript) { presenter.setResultData(it) }
    }

    override fun loadUrl(url: String) {
        viewBinding.webView.run {
            c_2.d(this)
            loadUrl(url)
        }
    }

    override fun onPostRequested(url: String, postData: ByteArray) {
        presenter.loadPostRequest(url, postData)
    }

    override fun onRedirectRequested(url: String) {
        presenter.loadUrl(url)
    }

    override fun postRequest(url: String, postData: ByteArray) {
        viewBinding.webView.run {
            c_2.u(this)
            postUrl(url, postData)
        }
    }

    override fun loadBrowserData(browserData: BrowserData) {
        callback.onBrowserDataReady(browserData)
    }

    /**
     * Here reload signals challenge failure and close signals success; both only notify the
     * listener and leave the web view as it is.
     */
    override fun reload() {
        callback.onChallengeFailure()
    }

    override fun close() {
        callback.onChallengeSuccess()
    }
}
