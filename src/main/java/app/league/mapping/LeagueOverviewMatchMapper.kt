/*
 * Maps an overview match response into an OverviewMatch by passing its upcoming and past lists
 * separately through the shared MatchDataListMapper, so both lists get the same per-match
 * conversion.
 */
package app.league.mapping

import app.league.model.OverviewMatch
import app.elsato.mapper.MatchDataListMapper
import com.fenretia.wallet.elsato.data.network.model.leagues.OverviewMatchResponse

class LeagueOverviewMatchMapper(private val matchListResponseMapper: MatchDataListMapper) {

    fun map(leagueOverviewMatchResponse: OverviewMatchResponse) =
        OverviewMatch(
            upcoming = matchListResponseMapper.mapMatchInfos(leagueOverviewMatchResponse.upcoming),
            past = matchListResponseMapper.mapMatchInfos(leagueOverviewMatchResponse.past)
        )
}
