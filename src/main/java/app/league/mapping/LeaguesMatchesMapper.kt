/*
 * Maps a league matches response into LeaguesMatches. It passes the caller's refresh flag through
 * unchanged, defaults a missing matchViewUrl to empty, and converts each round's matches with
 * MatchDataListMapper.
 */
package app.league.mapping

import app.league.model.LeaguesMatches
import app.league.model.Round
import app.elsato.mapper.MatchDataListMapper
import com.fenretia.wallet.elsato.data.network.model.leagues.LeaguesMatchesResponse
import com.fenretia.wallet.elsato.data.network.model.leagues.RoundResponse

class LeaguesMatchesMapper(private val matchListResponseMapper: MatchDataListMapper) {

    fun map(response: LeaguesMatchesResponse, isRefreshing: Boolean) =
        LeaguesMatches(
            currentMatchId = response.currentMatchId,
            roundsCount = response.roundsCount,
            rounds = mapRounds(response.rounds),
            isRefreshing = isRefreshing,
            matchViewUrl = response.matchViewUrl.orEmpty(),
        )

    private fun mapRounds(response: List<RoundResponse>): List<Round> =
        response.map {
            // The round id is taken from the response's round number, and every round starts
            // expanded whatever the response says.
            Round(
                id = it.number,
                name = it.name,
                matches = matchListResponseMapper.mapMatchInfos(it.matches),
                isExpanded = true,
            )
        }
}
