/*
 * Builds a LeagueOverview from its network response. The match block goes to
 * LeagueOverviewMatchMapper and each stat content entry goes to LeagueInfoStatContentMapper, while
 * stats and sections are copied inline field by field.
 */
package app.league.mapping

import app.league.model.LeagueInfoStat
import app.league.model.LeagueOverview
import app.league.model.LeagueSection
import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueOverviewResponse

class LeagueOverviewMapper(
    private val leagueOverviewMatchResponseMapper: LeagueOverviewMatchMapper,
    private val leagueInfoStatContentResponseMapper: LeagueInfoStatContentMapper,
) {

    /**
     * matchViewUrl falls back to an empty string when the response has none, so the model field is
     * never null.
     */
    fun map(leagueOverviewResponse: LeagueOverviewResponse): LeagueOverview =
        LeagueOverview(
            matches = leagueOverviewMatchResponseMapper.map(leagueOverviewResponse.matches),
            leagueInfoStats = leagueOverviewResponse.leagueInfoStats.map { leagueInfoStatResponse ->
                LeagueInfoStat(
                    title = leagueInfoStatResponse.title,
                    content = leagueInfoStatResponse.content.map {
                        // This is a nested map: each stat keeps its title and has its content list
                        // converted entry by entry, keeping the order.
                        leagueInfoStatContentResponseMapper.map(it)
                    },
                )
            },
            sections = leagueOverviewResponse.sections.map {
                LeagueSection(
                    title = it.title,
                    text = it.text,
                    expanded = it.expanded,
                )
            },
            matchViewUrl = leagueOverviewResponse.matchViewUrl.orEmpty()
        )
}
