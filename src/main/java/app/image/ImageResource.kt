/*
 * Names an image source: a possibly null URL string or an Android Uri.
 */
package app.image

sealed interface ImageResource {

    data class Url(val url: String?) : ImageResource

    data class Uri(val uri: android.net.Uri) : ImageResource
}
