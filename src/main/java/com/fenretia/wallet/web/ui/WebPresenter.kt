/*
 * Presenter for a web page screen. It decides whether to load HTML or a URL, closes the page on a
 * safe-browsing hit, and routes link clicks and back presses to the view. Every view action goes
 * through runOnView, and failures are also logged through the analytics tracker.
 */
package com.fenretia.wallet.web.ui

import android.net.Uri
import androidx.webkit.SafeBrowsingResponseCompat
import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.web.domain.CookieManagerHelper
import welsavik.SafeBrowsingCallback

internal class WebPresenter(
    presenterFacade: ModelProvider,
    private val cookieManagerHelper: CookieManagerHelper,
    private val webViewSafeBrowsingSharedApi: SafeBrowsingCallback
) : BasePresenter<WebNavigationView>(presenterFacade), WebScreen {
    /**
     * Cookies are set for the two fixed hosts only when accepted; when they are declined, this
     * method makes no call at all.
     */
    override fun setUserAgentAndCookies(userAgent: String, cookiesAccepted: Boolean) {
        if (cookiesAccepted) {
            cookieManagerHelper.setCookieAccepted(userAgent, "https://account.wallet.example/")
            cookieManagerHelper.setCookieAccepted(userAgent, "https://www.wallet.example/")
        }
    }

    override fun handleSafeBrowsingResponse(callback: SafeBrowsingResponseCompat) {
        webViewSafeBrowsingSharedApi.respond(callback)
        getAnalyticsTracker().logError(RuntimeException("Safe browsing detected malicious webpage"))
        runOnView { it.showErrorAndFinish() }
    }

    /**
     * HTML wins over URL, and blank strings count as absent: a non-blank url with htmlData " "
     * loads the URL, while two blank values show the error and finish.
     */
    override fun loadUrlOrHtml(url: String?, htmlData: String?) {
        when {
            !htmlData.isNullOrBlank() -> {
                runOnView {
                    it.showProgress()
                    it.loadHtml(htmlData)
                }
            }
            !url.isNullOrBlank() -> {
                runOnView {
                    it.showProgress()
                    it.loadUrl(url)
                }
            }
            else -> {
                runOnView { it.showErrorAndFinish() }
                getAnalyticsTracker().logError(RuntimeException("Open a webView without url nor HTML content"))
            }
        }
    }

    override fun updateBackNavigation(canWebGoBack: Boolean) {
        if (canWebGoBack) runOnView { it.goBack() }
        else runOnView { it.finishWithResult() }
    }

    override fun dismissLoading() = runOnView { it.hideProgress() }

    /**
     * Returns true, meaning the click was handled here, only when click handling is enabled and
     * the URI passes isHttpScheme(); otherwise false leaves loading to the caller.
     */
    override fun shouldOverrideUrlLoading(uri: Uri, handleUrlClick: Boolean): Boolean {
        return if (handleUrlClick && uri.isHttpScheme()) {
            runOnView { it.onUrlRequested(uri.toString()) }
            true
        } else {
            false
        }
    }
}
