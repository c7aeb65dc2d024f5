/*
 * Chooses between a message's normal and dark image URL. It returns the dark one whenever the
 * injected AvailabilityCheck reports available, and neither URL is checked for emptiness.
 */
package notifications.mapping

import session.AvailabilityCheck

class ImageUrlMapper(private val darkThemeDetectorAndroidHelper: AvailabilityCheck) {
    fun selectImageUrl(imageUrl: String, darkThemeImageUrl: String): String {
        return if (darkThemeDetectorAndroidHelper.isAvailable()) {
            darkThemeImageUrl
        } else {
            imageUrl
        }
    }
}
