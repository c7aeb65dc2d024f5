package app.factory

import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewFeature

/**
 * Helper class for handling safe browsing responses.
 */
class SafeBrowsingHelper {
    /**
     * Navigates back to safety if the feature is supported by the WebView.
     *
     * @param callback The callback to respond to the safe browsing threat
     */
    fun navigateBackToSafety(callback: SafeBrowsingResponseCompat) {
        // On WebViews without this feature, nothing is called on callback. When supported, true
        // also reports the threat.
        if(WebViewFeature.isFeatureSupported(WebViewFeature.SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY)) {
            callback.backToSafety(true)
        }
    }
}
