/*
 * Maps an offer list and its experiment target group. Each offer goes through OfferMapper.map.
 */
package app.elsato.mapper

import app.betting.ExperimentGroup
import app.betting.OfferList
import com.fenretia.wallet.elsato.data.network.model.dashboard.OfferListResponse

class OfferListMapper(
		private val offerResponseMapper: OfferMapper,
) {

	fun map(response: OfferListResponse): OfferList {
		return OfferList(
				targetGroup = runCatching {
					// Upper-casing lets names in any case match a constant. A null name becomes
					// empty and falls to UNKNOWN.
					ExperimentGroup.valueOf(response.targetGroup?.uppercase().orEmpty())
				}.getOrDefault(ExperimentGroup.UNKNOWN),
				offers = response.offers.orEmpty().map(offerResponseMapper::map)
		)
	}
}
