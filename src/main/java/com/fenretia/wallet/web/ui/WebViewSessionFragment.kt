/*
 * Shows a URL in a WebView with the user's session and lets page scripts steer the app through a
 * JavaScript bridge. The hosting context must implement RedirectCallback; onAttach captures it,
 * and the bridge's redirect calls are delivered to it. On every resume the presenter syncs session
 * cookies for the WebView user agent. HTTP errors and downloads go to the presenter, which may ask
 * back to open a PDF. Back presses step through the WebView history and finish the activity once
 * it is exhausted.
 */
package com.fenretia.wallet.web.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import app.bindings.container.WebViewBinding
import com.fenretia.wallet.gui.utils.startImplicitIntent

class WebViewSessionFragment : WebViewSessionFragmentBase<GenericListItemBinding, Amount2, WebViewBinding>(), GenericListItemBinding {

    companion object {

        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_INTERRUPT_ON_KNOWN_WEB_ROUTING = "EXTRA_INTERRUPT_ON_KNOWN_WEB_ROUTING"

        fun newInstance(url: String, interruptOnKnownWebRouting: Boolean = false) =
            WebViewSessionFragment().apply {
                arguments = bundleOf(
                    EXTRA_URL to url,
                    EXTRA_INTERRUPT_ON_KNOWN_WEB_ROUTING to interruptOnKnownWebRouting
                )
            }
    }

    override val presenterClass = Amount2::class.java
    /**
     * Falls back to an empty string when the argument is missing.
     */
    private val url by lazy { arguments?.getString(EXTRA_URL) ?: "" }
    private var interruptOnKnownWebRouting = false

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> WebViewBinding = WebViewBinding::inflate
    override fun createViewBindingInflater() = inflater

    /**
     * Set in onAttach; the cast there throws ClassCastException if the context does not implement
     * RedirectCallback.
     */
    private lateinit var callback: RedirectCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        interruptOnKnownWebRouting = arguments?.getBoolean(EXTRA_INTERRUPT_ON_KNOWN_WEB_ROUTING) ?: false
        configureWebView()
        registerBackCallback()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        viewBinding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }
        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // The status code is null when no response object is supplied.
                presenter.onHttpError(errorResponse?.statusCode)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // A page of another host opens outside the app, so it never reaches the bridge.
                val otherHost = request.isForMainFrame && request.url.host != Uri.parse(url).host
                if (otherHost) startImplicitIntent(Intent(Intent.ACTION_VIEW, request.url), requireContext())
                return otherHost
            }
        }
        // Page scripts reach the bridge as window.AndroidRedirectInterface; it is added before
        // loadUrl because a new interface only becomes visible after the next page load.
        viewBinding.webView.addJavascriptInterface(JsBridge(), "AndroidRedirectInterface")
        viewBinding.webView.loadUrl(url)
        viewBinding.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            presenter.onFileDownload(url!!, mimeType!!)
        }
    }

    override fun openPdf(url: String) {
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(url), "application/pdf")
            startImplicitIntent(this, requireContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as RedirectCallback
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so cookies are set again after returning from another screen.
        presenter.syncCookies(viewBinding.webView.settings.userAgentString)
    }

    private fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                if (viewBinding.webView.canGoBack())
                    viewBinding.webView.goBack()
                else
                    close()
            }
    }

    fun close() {
        requireActivity().finish()
    }

    // Bridge exposed to page scripts for in-app and external redirects
    private inner class JsBridge {

        @JavascriptInterface
        fun redirect(destination: String) {
            callback.onRedirect(destination)
        }

        @JavascriptInterface
        fun externalRedirect(url: String) {
            // Hands any URL the page passes to an external app through a view intent.
            startImplicitIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), requireContext())
        }
    }

    interface RedirectCallback {

        fun onRedirect(destination: String)
    }
}
