/*
 * Turns one standing response into a LeagueStanding. A missing round name becomes an empty string,
 * and LeagueStandingListResponseMapper converts the standing rows. TortaRelOverviewMapper applies
 * this to each standing.
 */
package app.league.mapping

import app.league.model.LeagueStanding
import com.fenretia.wallet.elsato.data.network.mapper.leagues.LeagueStandingListResponseMapper
import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueStandingResponse

class LeagueStandingMapper(private val leagueStandingListResponseMapper: LeagueStandingListResponseMapper) {

    fun map(leagueStandingResponse: LeagueStandingResponse) =
        LeagueStanding(
            roundName = leagueStandingResponse.roundName.orEmpty(),
            standingItems = leagueStandingListResponseMapper.mapStandings(leagueStandingResponse.standingItems),
        )
}
