/*
 * Turns a contestant response into a MatchContestant, with the jersey mapped by
 * JerseyResponseMapper and the other fields copied.
 */
package app.elsato.mapper

import app.betting.MatchContestant
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.JerseyResponseMapper
import com.fenretia.wallet.elsato.data.network.model.common.ContestantResponse

class ContestantMapper(
		private val jerseyResponseMapper: JerseyResponseMapper,
) {

	fun map(response: ContestantResponse): MatchContestant {
		// Fields are renamed on the way: contestantId becomes id, clubName becomes name, and
		// isoFlagCode becomes isoCode.
		return MatchContestant(
				id = response.contestantId,
				name = response.clubName,
				jersey = jerseyResponseMapper.map(response.jersey),
				score = response.score,
				isoCode = response.isoFlagCode
		)
	}
}
