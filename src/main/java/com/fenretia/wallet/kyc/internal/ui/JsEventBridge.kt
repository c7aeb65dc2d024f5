package com.fenretia.wallet.kyc.internal.ui

import android.webkit.JavascriptInterface

/**
 * JavaScript-to-Android bridge that forwards event data received from the web page to [onJsEvent].
 *
 * All validation and parsing of the raw string is performed in the callback itself.
 */
internal class JsEventBridge(private val onJsEvent: (String) -> Unit) {

    /**
     * Called from the JavaScript side for every event.
     *
     * @param eventData Raw event data; the callback is responsible for parsing and validating.
     */
    @JavascriptInterface
    fun onEventReceived(eventData: String) {
        // Runs on the WebView's JavaScript bridge thread, not the main thread, and passes the
        // string through unchecked.
        onJsEvent(eventData)
    }
}
