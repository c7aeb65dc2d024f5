/*
 * Builds the UI model for one league's standings, copying the league id, country and name and
 * delegating the standing rows to LeagueStandingUiMapper.
 */
package gallanix.mapper

import app.team.TeamStandings
import app.gallanix.TeamStandingsUiModel
import standings.ui.mapper.LeagueStandingUiMapper

class TeamStandingsUiModelMapper(
    private val leagueStandingUiMapper: LeagueStandingUiMapper
) {

    fun mapStanding(teamStandings: TeamStandings): TeamStandingsUiModel {
        return TeamStandingsUiModel(
            leagueId = teamStandings.leagueId,
            leagueCountry = teamStandings.leagueCountry,
            leagueName = teamStandings.leagueName,
            standing = leagueStandingUiMapper.mapStandingItems(teamStandings.standing)
        )
    }
}
