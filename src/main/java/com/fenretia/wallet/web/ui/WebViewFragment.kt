/*
 * Shows either a remote URL or inline HTML in a WebView, with both taken from the fragment
 * arguments, and hands page events to the WebScreen presenter. Once the view exists,
 * configureWebView installs the settings and a client whose callbacks go to the presenter: page
 * finished, Safe Browsing hit and link navigation. The content request, user agent and cookie flag
 * are passed on after that. The presenter drives the screen back through the view methods: it
 * loads content, navigates, opens links through the hosting activity or finishes it. Cookies are
 * wiped whenever the fragment stops.
 */
package com.fenretia.wallet.web.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewClientCompat
import app.bindings.container.WebViewBinding
import app.resources2.ColorResources
import strings.ErrorMessages
import app.ui.util.getThemeColor
import welsavik.UrlOpener

class WebViewFragment : WebViewFragmentBase<WebNavigationView, WebScreen, WebViewBinding>(), WebNavigationView {

    override val presenterClass: Class<WebScreen> = WebScreen::class.java
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> WebViewBinding = WebViewBinding::inflate
    private val url: String? by lazy { arguments?.getString(EXTRA_URL) }
    private val htmlData: String? by lazy { arguments?.getString(EXTRA_HTML_DATA) }
    /**
     * Reads false when there are no arguments or the key is absent, so cookies are refused unless
     * explicitly requested.
     */
    private val acceptCookies: Boolean by lazy { arguments?.getBoolean(EXTRA_ACCEPT_COOKIES, false) ?: false }
    private val handleUrlClick: Boolean by lazy { arguments?.getBoolean(EXTRA_HANDLE_URL_CLICK, false) ?: false }
    /**
     * Stays null when the activity does not implement UrlOpener, and then link requests from the
     * presenter are silently dropped.
     */
    private var callback: UrlOpener? = null

    override fun createViewBindingInflater() = inflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWebView()
        // configureWebView runs first so the client and settings are already in place for whatever
        // is loaded here.
        presenter.loadUrlOrHtml(url, htmlData)
        presenter.setUserAgentAndCookies(viewBinding.webView.settings.userAgentString, acceptCookies)
        callback = requireActivity() as? UrlOpener
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // JavaScript and DOM storage are on, while saving form data and passwords is turned off.
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.setSaveFormData(false)
        viewBinding.webView.settings.savePassword = false
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.webViewClient = object : WebViewClientCompat() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                presenter.dismissLoading()
            }

            override fun onSafeBrowsingHit(
                view: WebView,
                request: WebResourceRequest,
                threatType: Int,
                callback: SafeBrowsingResponseCompat
            ) {
                presenter.handleSafeBrowsingResponse(callback)
            }

            // The presenter decides; returning true stops the WebView from loading the request
            // itself, and handleUrlClick tells the presenter whether clicks should be taken over.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return presenter.shouldOverrideUrlLoading(Uri.parse(request.url.toString()), handleUrlClick)
            }
        }
    }

    /**
     * Returns nothing; it reports whether the WebView history allows going back so the presenter
     * can update navigation.
     */
    fun canGoBack() {
        presenter.updateBackNavigation(viewBinding.webView.canGoBack())
    }

    override fun reload() {
        viewBinding.webView.reload()
    }

    override fun goBack() {
        viewBinding.webView.goBack()
    }

    override fun loadUrl(url: String) {
        viewBinding.webView.loadUrl(url)
    }

    override fun loadHtml(htmlData: String) {
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        viewBinding.webView.settings.builtInZoomControls = true
        viewBinding.webView.settings.displayZoomControls = false
        // The themed background is only applied while the fragment is attached to a context.
        if (context != null) {
            viewBinding.webView.setBackgroundColor(
                requireContext().getThemeColor(ColorResources.SURFACE)
            )
        }
        // The asset folder base URL makes relative links and images in the HTML resolve against
        // the app's bundled assets.
        viewBinding.webView.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "utf-8", "file:///android_asset/")
    }

    override fun showErrorAndFinish() {
        // Shows the message before finishing, since the activity is closed right after.
        Toast.makeText(requireContext(), ErrorMessages.DEPOSITS_OPTIONS_MESSAGE, Toast.LENGTH_LONG).show()
        requireActivity().finish()
    }

    override fun onUrlRequested(url: String) {
        callback?.openUrl(url)
    }

    override fun finishWithResult() {
        requireActivity().apply {
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the process-wide cookie store, not just this WebView's, with no completion
        // callback, so removal may finish later.
        CookieManager.getInstance().removeAllCookies(null)
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_ACCEPT_COOKIES = "EXTRA_ACCEPT_COOKIES"
        private const val EXTRA_HTML_DATA = "EXTRA_HTML_DATA"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_HANDLE_URL_CLICK = "EXTRA_HANDLE_URL_CLICK"

        /**
         * Leaves the HTML argument unset, so htmlData reads null and the URL path is used.
         */
        @JvmStatic
        fun newInstance(url: String, acceptCookies: Boolean = false, handleUrlClick: Boolean = false) = WebViewFragment().apply {
            arguments = bundleOf(
                EXTRA_URL to url,
                EXTRA_ACCEPT_COOKIES to acceptCookies,
                EXTRA_HANDLE_URL_CLICK to handleUrlClick
            )
        }

        /**
         * Leaves the URL and cookie arguments unset, so url is null and acceptCookies falls back
         * to false.
         */
        @JvmStatic
        fun newInstanceWithHtml(html: String, title: String?, handleUrlClick: Boolean) = WebViewFragment().apply {
            arguments = bundleOf(
                EXTRA_HTML_DATA to html,
                EXTRA_TITLE to title,
                EXTRA_HANDLE_URL_CLICK to handleUrlClick
            )
        }
    }
}
