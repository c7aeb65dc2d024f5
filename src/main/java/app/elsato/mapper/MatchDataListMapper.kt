/*
 * Maps match data into MatchInfo through the shared MatchDataMapper. It accepts full match data
 * lists and also bare match info lists.
 */
package app.elsato.mapper

import app.betting.MatchInfo
import com.fenretia.wallet.elsato.data.network.model.common.MatchDataResponse
import com.fenretia.wallet.elsato.data.network.model.common.MatchInfoResponse
import elsato.match.mapping.MatchDataMapper

class MatchDataListMapper(
		private val matchDataResponseMapper: MatchDataMapper,
) {

	/**
	 * A null list gives an empty list.
	 */
	fun map(listResponse: List<MatchDataResponse>?): List<MatchInfo> {
		return listResponse
				?.map(matchDataResponseMapper::map)
				.orEmpty()
	}

	fun mapMatchInfos(listResponse: List<MatchInfoResponse>): List<MatchInfo> {
		return listResponse
				.map(::wrapMatchInfo)
				.map(matchDataResponseMapper::map)
	}

	/**
	 * Wraps a bare MatchInfoResponse with null votes and odds, so the same MatchDataMapper.map
	 * handles both kinds of input.
	 */
	private fun wrapMatchInfo(matchInfoResponse: MatchInfoResponse): MatchDataResponse {
		return MatchDataResponse(
				matchInfo = matchInfoResponse,
				votes = null,
				odds = null
		)
	}
}
