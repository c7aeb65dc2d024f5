/*
 * A WebViewClient that returns false for every request, so the WebView itself loads each navigated
 * link.
 */
package com.fenretia.wallet.sportscornerv2.ui.matchdetails

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class MatchDetailsWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        return false
    }
}
