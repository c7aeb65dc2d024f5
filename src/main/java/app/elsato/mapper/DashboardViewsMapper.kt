/*
 * Maps the dashboard day entries into DashboardView objects. Each entry gets an optional offer
 * from OfferMapper.mapOrNull and at most two matches from MatchDataMapper.
 */
package app.elsato.mapper

import app.betting.DashboardView
import app.matches.secondOrNull
import com.fenretia.wallet.elsato.data.network.model.dashboard.DashboardViewsResponse
import elsato.match.mapping.MatchDataMapper

class DashboardViewsMapper(
		private val offerResponseMapper: OfferMapper,
		private val matchDataResponseMapper: MatchDataMapper,
) {

	fun map(response: List<DashboardViewsResponse>?): List<DashboardView> {
		// A null list gives an empty result rather than null. matchOne comes from the first entry
		// of matches, or null when the list is empty. matchTwo comes from secondOrNull.
		return response
				?.map { item ->
					DashboardView(
							date = item.date,
							displayDate = item.dateToDisplay,
							offer = offerResponseMapper.mapOrNull(item.offer),
							matchOne = matchDataResponseMapper.mapNullable(item.matches.firstOrNull()),
							matchTwo = matchDataResponseMapper.mapNullable(item.matches.secondOrNull()),
					)
				}
				.orEmpty()
	}
}
