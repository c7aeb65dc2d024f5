/*
 * Converts a GallaNixResponse into the GallaNix domain model by handing each section to its own
 * mapper. Matches and form go to injected mappers, while info stats and team standings are rebuilt
 * here. Nullable URL text becomes an empty string. The mapper keeps no state between calls, so one
 * instance can map any number of responses.
 */
package app.elsato.mapping

import app.league.mapping.LeagueInfoStatContentMapper
import app.league.mapping.LeagueOverviewMatchMapper
import app.league.model.LeagueInfoStat
import app.league.model.LeagueStandingInfo
import app.team.GallaNix
import app.team.TeamStandings
import com.fenretia.wallet.elsato.data.network.mapper.leagues.LeagueStandingListResponseMapper
import com.fenretia.wallet.elsato.data.network.model.StandingInfoResponse
import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueInfoStatResponse
import com.fenretia.wallet.elsato.data.network.model.team.GallaNixResponse
import com.fenretia.wallet.elsato.data.network.model.team.TeamStandingsResponse

class GallaNixMapper(
    private val leagueOverviewMatchResponseMapper: LeagueOverviewMatchMapper,
    private val teamFormResponseMapper: TeamFormMapper,
    private val infoStatContentResponseMapper: LeagueInfoStatContentMapper,
    private val leagueStandingListResponseMapper : LeagueStandingListResponseMapper,
) {
    private fun mapInfoStat(item: LeagueInfoStatResponse): LeagueInfoStat {
        return LeagueInfoStat(item.title, item.content.map { infoStatContentResponseMapper.map(it) })
    }

    /**
     * Builds a one-row list for a single standing. addHeader receives the list only after the row
     * is added, so where any header lands depends on addHeader itself.
     */
    private fun mapStandingInfo(item: StandingInfoResponse): List<LeagueStandingInfo> {
        val list = mutableListOf<LeagueStandingInfo>()
        list.add(leagueStandingListResponseMapper.mapStandingItem(item))
        leagueStandingListResponseMapper.addHeader(list)
        return list
    }

    private fun mapTeamStandings(item: TeamStandingsResponse): TeamStandings {
        return TeamStandings(
            item.leagueId,
            item.leagueCountry,
            item.leagueName,
            mapStandingInfo(
                item.standing
            )
        )
    }


    /**
     * Each section is mapped independently, and every list keeps its input order. A null
     * matchViewUrl becomes an empty string.
     */
    fun map(gallaNixResponse: GallaNixResponse): GallaNix {
        return GallaNix(
            matches = leagueOverviewMatchResponseMapper.map(gallaNixResponse.matches),
            matchViewUrl = gallaNixResponse.matchViewUrl.orEmpty(),
            teamStandings = gallaNixResponse.teamStandings.map {
                mapTeamStandings(
                    it
                )
            },
            form = teamFormResponseMapper.map(gallaNixResponse.lastMatches),
            infoStats = gallaNixResponse.infoStats.map { mapInfoStat(it) }
        )
    }
}
