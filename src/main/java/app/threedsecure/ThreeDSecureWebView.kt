package app.threedsecure

import android.content.Context
import android.webkit.WebView

class ThreeDSecureWebView(private val context: Context) {
    fun collectDeviceFingerprint(apiKey: String, accountId: String, cardBin: String, callback: (String, String) -> Unit) {
        // A new WebView is created on every call and is not kept by this class.
        WebView(context).loadFingerprintPage(apiKey, accountId, cardBin, callback)
    }
}
