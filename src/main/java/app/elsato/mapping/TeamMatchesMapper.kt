/*
 * Wraps a TeamMatchesResponse into TeamMatchesInfo. It copies the fixture ids and the URL and maps
 * the match list through MatchListMapper.
 */
package app.elsato.mapping

import app.team.TeamMatchesInfo
import com.fenretia.wallet.elsato.data.network.model.team.TeamMatchesResponse

class TeamMatchesMapper(
    private val teamMatchItemResponseMapper: MatchListMapper,
) {
    /**
     * initialState comes from the caller, not from the response, and is stored unchanged alongside
     * the mapped data.
     */
    fun map(
        teamMatchesResponse: TeamMatchesResponse,
        initialState: Boolean
    ): TeamMatchesInfo {
        return TeamMatchesInfo(
            firstFixtureUuId = teamMatchesResponse.firstFixtureUuId,
            lastFixtureUuId = teamMatchesResponse.lastFixtureUuId,
            currentFixtureUuId = teamMatchesResponse.currentFixtureUuId,
            matchViewUrl = teamMatchesResponse.matchViewUrl,
            matches = teamMatchItemResponseMapper.map(teamMatchesResponse.matches),
            initialState = initialState
        )
    }
}
