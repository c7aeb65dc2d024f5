/*
 * Maps web-view events onto commands for the attached view, each run through applyOnView: link
 * clicks, back presses, content loading, progress display and Safe Browsing hits. Cookie
 * acceptance is written for two fixed origins through the cookie helper. A request with no
 * content, and every Safe Browsing hit, is sent to the crash reporter while the view shows a load
 * error.
 */
package com.fenretia.wallet.web.ui

import android.net.Uri
import androidx.webkit.SafeBrowsingResponseCompat
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.utils.CookieManagerHelper
import d60.WebViewSafeBrowsingAndroidHelper
import da0.UrlRules
import da0.WebViewPresenterContract
import da0.WebViewView
import app.auth3.ModelProvider as PresenterFacade

class WebViewPresenter(
    presenterFacade: PresenterFacade,
    private val cookieManagerHelper: CookieManagerHelper,
    private val webViewSafeBrowsingAndroidHelper: WebViewSafeBrowsingAndroidHelper
) : BasePresenter<WebViewView>(presenterFacade), WebViewPresenterContract {

    override fun handleUrlClick(uri: Uri, handleUrlClick: Boolean): Boolean {
        // Returns true only when the flag is set and UrlRules treats the uri as external, after
        // passing it to openUri. Otherwise it returns false and does nothing.
        return if (handleUrlClick && UrlRules.isExternalUrl(uri)) {
            applyOnView {
                openUri(uri.toString())
            }
            true
        } else {
            false
        }
    }

    override fun onBackPressed() {
        applyOnView {
            navigateBack()
        }
    }

    override fun applyCookies(userAgent: String, markAccepted: Boolean) {
        // When markAccepted is false nothing is written here.
        if (markAccepted) {
            cookieManagerHelper.setCookieAccepted(userAgent, "https://account.wallet.example/")
            cookieManagerHelper.setCookieAccepted(userAgent, "https://www.wallet.example/")
        }
    }

    override fun loadContent(url: String?, html: String?) {
        // Html wins over url, so when both are non-blank only the html is loaded. Whitespace-only
        // values count as absent. Old content is cleared before either load.
        if (!html.isNullOrBlank()) {
            applyOnView {
                clearContent()
                loadHtml(html)
            }
        } else if (!url.isNullOrBlank()) {
            applyOnView {
                clearContent()
                loadUrl(url)
            }
        } else {
            applyOnView { showLoadError() }
            crashReporter().report(RuntimeException("Open a webView without url nor HTML content"))
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            applyOnView { showProgress() }
        } else {
            applyOnView { hideProgress() }
        }
    }

    override fun onSafeBrowsingHit(callback: SafeBrowsingResponseCompat) {
        // The helper gets the callback before the hit is reported and the error view is shown.
        webViewSafeBrowsingAndroidHelper.handleHit(callback)
        crashReporter().report(RuntimeException("Safe browsing detected malicious webpage"))
        applyOnView {
            showLoadError()
        }
    }
}
