/*
 * Reduces a league overview to two optional match pairs, upcoming and past, with each match
 * converted by the shared details UI mapper.
 */
package league.ui

import app.betting.MatchInfo
import app.league.model.OverviewMatch
import app.lorrilio.LorriLioModel
import elsato.ui.mapper.MatchDetailsUiMapper

class LeagueOverviewMatchMapper(
    private val matchDetailsUiMapper: MatchDetailsUiMapper
) {

    private fun mapMatchPair(matches: List<MatchInfo>): LorriLioModel? {
        if (matches.isEmpty()) return null

        val uiModels = matches.map(matchDetailsUiMapper::toUiModel)
        // Every match is converted, but only the first two are kept: three matches leave the third
        // out, and one match leaves secondMatch null.
        return LorriLioModel(firstMatch = uiModels.getOrNull(0), secondMatch = uiModels.getOrNull(1))
    }

    /**
     * The result always has two entries, upcoming first and past second, and an entry is null when
     * its source list is empty.
     */
    fun mapOverview(leagueOverviewMatch: OverviewMatch): List<LorriLioModel?> = listOf(
        mapMatchPair(leagueOverviewMatch.upcoming),
        mapMatchPair(leagueOverviewMatch.past)
    )
}
