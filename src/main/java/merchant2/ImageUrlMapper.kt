/*
 * Returns the dark-theme image URL when the injected availability check reports true, else the
 * regular URL.
 */
package merchant2

import session.AvailabilityCheck

class ImageUrlMapper(
    private val darkThemeDetectorAndroidHelper: AvailabilityCheck,
) {
    fun selectImageUrl(imageUrl: String, darkThemeImageUrl: String): String {
        return if (darkThemeDetectorAndroidHelper.isAvailable()) darkThemeImageUrl else imageUrl
    }
}
