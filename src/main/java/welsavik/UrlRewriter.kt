/*
 * Rewrites addresses in two forms: plain URL strings and parsed Android Uri values.
 */
package welsavik

import android.net.Uri

interface UrlRewriter {
    fun normalizeUrl(url: String): String
    fun resolveUri(uri: Uri): Uri
}
