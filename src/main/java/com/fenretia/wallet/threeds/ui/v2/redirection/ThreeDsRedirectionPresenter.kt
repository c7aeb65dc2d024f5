/*
 * Drives the redirection screen. init shows progress and runs a script that collects screen size,
 * colour depth, locale and time-zone offset. setResultData then either hands the parsed browser
 * data to the view or signals failure. Navigations are checked against the success and failure
 * callback URLs, and both load methods hide progress before the view performs the GET or POST.
 */
package com.fenretia.wallet.threeds.ui.v2.redirection

import app.auth3.ModelProvider
import app.webview2.BrowserView
import app.webview2.WebViewNavigator
import authentication.BrowserData
import com.fenretia.wallet.base.ui.BasePresenter
import browserdata.BrowserDataReader

internal class ThreeDsRedirectionPresenter(
    private val browserDataMapper: BrowserDataReader,
    presenterFacade: ModelProvider
) : BasePresenter<BrowserView>(presenterFacade), WebViewNavigator {

    override fun init() {
        applyOnView {
            showProgress()
            evaluateJavascript(browserDataScript)
        }
    }

    override fun setResultData(data: String?) {
        // checkNotNull throws IllegalStateException if the script produced no result, whereas a
        // parse that yields null is treated as failure through reload.
        val browserData: BrowserData? = browserDataMapper.parseBrowserData(checkNotNull(data))
        if (browserData != null) {
            applyOnView { loadBrowserData(browserData) }
        } else {
            applyOnView { reload() }
        }
    }

    override fun interceptRedirect(url: String, successCallbackUrl: String, failCallbackUrl: String): Boolean {
        // Matching is by substring and success is tested first: with success URL "cb/ok", the URL
        // "cb/ok?id=1" closes and returns true, and a URL containing both callback URLs counts as
        // success.
        return if (url.contains(successCallbackUrl)) {
            applyOnView { close() }
            true
        } else if (url.contains(failCallbackUrl)) {
            applyOnView { reload() }
            true
        } else {
            false
        }
    }

    override fun loadPostRequest(url: String, postData: ByteArray) {
        applyOnView {
            hideProgress()
            postRequest(url, postData)
        }
    }

    override fun loadUrl(url: String) {
        applyOnView {
            hideProgress()
            loadUrl(url)
        }
    }

    /**
     * The script's offset comes from getTimezoneOffset, in minutes as UTC minus local time, so a
     * zone two hours ahead of UTC yields "-120".
     */
    companion object {
        /**
         * Script evaluated in the web view; its result is the browser data object.
         */
        private val browserDataScript = """
            function collectBrowserData() {
                return {
                    colorDepth: window.screen.colorDepth,
                    screenHeight: window.screen.height,
                    screenWidth: window.screen.width,
                    javaEnabled: false,
                    javaScriptEnabled: true,
                    locale: navigator.language,
                    timeZoneOffset: new Date().getTimezoneOffset().toString()
                };
            };
            collectBrowserData();""".trimIndent()
    }
}
