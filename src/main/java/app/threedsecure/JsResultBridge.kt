package app.threedsecure

import android.webkit.JavascriptInterface

/** Exposed to the page's JavaScript; forwards the fingerprinting result to [callback]. */
internal class JsResultBridge(private val callback: (String, String) -> Unit) {

    /**
     * Without this annotation JavaScript cannot call the method, and calls arrive off the main
     * thread.
     */
    @JavascriptInterface
    fun handleResult(deviceFingerprint: String, errorJsonPayload: String) {
        callback(deviceFingerprint, errorJsonPayload)
    }
}
