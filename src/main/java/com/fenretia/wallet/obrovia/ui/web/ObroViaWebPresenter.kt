package com.fenretia.wallet.obrovia.ui.web

import androidx.webkit.SafeBrowsingResponseCompat
import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import e50.LogEvent
import e50.Logger
import r60.SignUpWebPresenter
import r60.SignUpWebView
import s60.WebViewSafeBrowsingAndroidHelper

internal class ObroViaWebPresenter(
    private val webViewSafeBrowsingAndroidHelper: WebViewSafeBrowsingAndroidHelper
) : BasePresenter<SignUpWebView>(),
    SignUpWebPresenter {

    override fun onPageLoaded() {
        applyOnView {
            showContent()
        }
    }

    override fun onLoadUrl(url: String?) {
        // Null, empty and whitespace-only URLs all show the error. A valid URL runs prepare() on
        // the view before loadUrl().
        if (!url.isNullOrBlank()) {
            applyOnView {
                prepare()
                loadUrl(url)
            }
        } else {
            applyOnView {
                showError()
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

    override fun onSafeBrowsingThreatDetected(callback: SafeBrowsingResponseCompat) {
        // The safe-browsing callback goes to the helper before anything else, then the event is
        // logged and the view shows the error.
        webViewSafeBrowsingAndroidHelper.respond(callback)
        Logger.debug.invoke(LogEvent(message = "Safe browsing detected malicious webpage"))
        applyOnView {
            showError()
        }
    }
}
