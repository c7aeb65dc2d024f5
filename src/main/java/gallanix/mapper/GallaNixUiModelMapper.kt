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

    /**
     * Each section is mapped by its own mapper. Standings give one entry per input standing, in
     * input order, and matchViewUrl passes through unchanged.
     */
    fun mapGallaNix(gallaNix: GallaNix): GallaNixConfiguration {

        return GallaNixConfiguration(
            matches = cydeToUiModelMapper.mapOverview(gallaNix.matches),
            matchViewUrl = gallaNix.matchViewUrl,
            standings = gallaNix.teamStandings.map { teamStandings ->
                teamStandingsUiModelMapper.mapStanding(teamStandings)
            },
            form = teamFormUiMapper.mapForm(gallaNix.form),
            infoStats = teamInfoStatsUiModelMapper.mapInfoStats(gallaNix.infoStats),
        )
    }
}
