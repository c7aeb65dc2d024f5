/*
 * Single-method callback that opens the given URL string, usable as a lambda.
 */
package welsavik

fun interface UrlOpener {
    fun openUrl(url: String)
}
