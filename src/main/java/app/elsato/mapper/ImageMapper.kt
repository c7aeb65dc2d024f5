/*
 * Chooses the dark or light raster URL of an image by theme, and gives an empty string when the
 * image is null.
 */
package app.elsato.mapper

import com.fenretia.wallet.elsato.data.network.model.common.ImageResponse
import session.AvailabilityCheck

class ImageMapper(
		private val darkThemeDetectorAndroidHelper: AvailabilityCheck,
) {

	fun mapImageUrl(response: ImageResponse?): String {
		return if (darkThemeDetectorAndroidHelper.isAvailable()) {
			response?.rasterDarkTheme
		} else {
			response?.rasterLightTheme
		}
				.orEmpty()
	}
}
