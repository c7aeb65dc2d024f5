/*
 * Turns a GallaNix domain object into the GallaNixConfiguration the UI shows, handing matches,
 * standings, form and info stats each to its own injected mapper and copying the match view URL
 * unchanged.
 */
package gallanix.mapper

import app.team.GallaNix
import app.gallanix.GallaNixConfiguration
import league.ui.LeagueOverviewMatchMapper

class GallaNixUiModelMapper(
    private val cydeToUiModelMapper: LeagueOverviewMatchMapper,
    private val teamFormUiMapper: TeamFormUiMapper,
    private val teamInfoStatsUiModelMapper: TeamInfoStatsUiModelMapper,
    private val teamStandingsUiModelMapper: TeamStandingsUiModelMapper
) {

    fun mapGallaNix(gallaNix: GallaNix): GallaNixConfiguration {

        return GallaNixConfiguration(
            matches = cydeToUiModelMapper.mapOverview(gallaNix.matches),
            matchViewUrl = gallaNix.matchViewUrl,
            teamStandings = gallaNix.teamStandings.map { teamStandings ->
                teamStandingsUiModelMapper.mapStanding(teamStandings)
            },
            formOutcomeIndicatorList = teamFormUiMapper.mapForm(gallaNix.form),
            infoStatsUiModel = teamInfoStatsUiModelMapper.mapInfoStats(gallaNix.infoStats),
        )
    }
}
