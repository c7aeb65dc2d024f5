/*
 * Receives a Safe Browsing response to answer; unlike the callback, not a lambda.
 */
package welsavik

import androidx.webkit.SafeBrowsingResponseCompat

interface SafeBrowsingHandler {
    fun handleSafeBrowsingResponse(callback: SafeBrowsingResponseCompat)
}
