/*
 * Drives a web screen through its view. Initialize loads a non-blank url or closes with an error,
 * loading changes show or hide progress, and a finished page reveals the content. Back presses
 * step through history. A safe browsing hit is first answered by the injected helper, then logged,
 * then the screen closes with an error.
 */
package com.fenretia.wallet.obrovia.ui.web

import androidx.webkit.SafeBrowsingResponseCompat
import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import e50.LogEvent
import e50.Logger
import app.providers.ObroViaWebPresenter as SignUpWebPresenter
import app.providers.ObroViaWebView as SignUpWebView
import welsavik.SafeBrowsingCallback as WebViewSafeBrowsingAndroidHelper

internal class ObroViaWebPresenter(
    private val webViewSafeBrowsingAndroidHelper: WebViewSafeBrowsingAndroidHelper
) : BasePresenter<SignUpWebView>(),
    SignUpWebPresenter {

    override fun onPageFinished() {
        applyOnView {
            showContent()
        }
    }

    override fun initialize(url: String?) {
        // Null, empty and whitespace-only urls all take the error path; for example, "  " is
        // blank, so nothing is loaded and a debug event is logged.
        if (!url.isNullOrBlank()) {
            applyOnView {
                prepare()
                loadUrl(url)
            }
        } else {
            applyOnView {
                showErrorAndClose()
            }
            Logger.debug.invoke(LogEvent(message = "Open a webView without url nor HTML content"))
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            applyOnView { showProgress() }
        } else {
            applyOnView { hideProgress() }
        }
    }

    override fun onSafeBrowsingHit(callback: SafeBrowsingResponseCompat) {
        // The callback is handed to the helper before showErrorAndClose is requested on the view.
        webViewSafeBrowsingAndroidHelper.respond(callback)
        Logger.debug.invoke(LogEvent(message = "Safe browsing detected malicious webpage"))
        applyOnView {
            showErrorAndClose()
        }
    }

    override fun onBackPressed(canGoBack: Boolean) {
        // Back walks the WebView history first and closes the screen only when there is none.
        applyOnView {
            if (canGoBack) goBack() else closeScreen()
        }
    }
}
