/*
 * Maps offer responses into Offer objects, resolving the theme-dependent image URL through
 * ImageMapper. It offers two entry points, one for a required response and one for an optional
 * one.
 */
package app.elsato.mapper

import app.betting.NavigationType2
import app.betting.Offer
import com.fenretia.wallet.elsato.data.network.model.dashboard.OfferResponse

class OfferMapper(
		private val imageResponseMapper: ImageMapper,
) {

	fun map(response: OfferResponse): Offer {
		return Offer(
				title = response.title,
				text = response.text,
				imageUrl = imageResponseMapper.mapImageUrl(response.image),
				link = response.link,
				buttonText = response.buttonText,
				navigationType = runCatching {
					// An unmatched or null navigation type gives UNKNOWN. The banner URL is empty
					// when the banner image or its raster is missing.
					NavigationType2.valueOf(response.navigationType ?: "")
				}
						.getOrDefault(NavigationType2.UNKNOWN),
				bannerImageUrl = response.bannerImage?.raster.orEmpty()
		)
	}

	/**
	 * Returns null for a null response. Otherwise it builds the same Offer as map, so a field
	 * change in one method has to be repeated in the other.
	 */
	fun mapOrNull(response: OfferResponse?): Offer? {
		return response?.let {
			Offer(
					title = response.title,
					text = response.text,
					imageUrl = imageResponseMapper.mapImageUrl(response.image),
					link = response.link,
					buttonText = response.buttonText,
					navigationType = runCatching {
						NavigationType2.valueOf(response.navigationType ?: "")
					}
							.getOrDefault(NavigationType2.UNKNOWN),
					bannerImageUrl = response.bannerImage?.raster.orEmpty()
			)
		}
	}
}
