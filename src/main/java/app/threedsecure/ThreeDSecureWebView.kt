package app.threedsecure

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

class ThreeDSecureWebView(private val context: Context) {
    fun collectDeviceFingerprint(apiKey: String, accountId: String, cardBin: String, callback: (String, String) -> Unit) {
        // A new WebView is created on every call and is destroyed once the callback has fired.
        val webView = WebView(context)
        webView.loadFingerprintPage(apiKey, accountId, cardBin) { first, second ->
            try {
                callback(first, second)
            } finally {
                // The bridge calls back off the main thread, and View.post would never run on this
                // WebView as it is never attached, so the destroy goes through a main-thread handler.
                Handler(Looper.getMainLooper()).post { webView.destroy() }
            }
        }
    }
}
