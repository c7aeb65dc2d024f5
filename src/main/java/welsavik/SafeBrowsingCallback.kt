/*
 * Single-method callback handed the Safe Browsing response to act on.
 */
package welsavik

import androidx.webkit.SafeBrowsingResponseCompat

fun interface SafeBrowsingCallback {
    fun respond(callback: SafeBrowsingResponseCompat)
}
