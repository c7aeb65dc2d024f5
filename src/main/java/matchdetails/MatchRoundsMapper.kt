/*
 * Flattens rounds into one list for display, each round's header followed by its matches.
 */
package matchdetails

import android.view.View
import app.betting.MatchInfo
import app.league.model.Round
import elsato.matches.MatchListItem
import elsato.ui.mapper.MatchDetailsUiMapper

class MatchRoundsMapper(
    private val matchDetailsUiMapper: MatchDetailsUiMapper
) {
    fun mapRounds(rounds: List<Round>, matchViewUrl: String): List<MatchListItem> {
        // A round with 2 matches yields Header, Content, Content; a round with no matches still
        // yields its Header.
        return rounds.flatMap { round ->
            listOf(MatchListItem.Header(round.name, round.isExpanded, round.id)) + round
                .matches
                .map { toMatchItem(it, round, matchViewUrl) }
        }
    }

    /**
     * generateViewId returns a new id on each call, so mapping the same rounds again gives fresh
     * ids.
     */
    private fun toMatchItem(it: MatchInfo, round: Round, matchViewUrl: String) = MatchListItem.Content(
        round.name, round.isExpanded, matchDetailsUiMapper.toUiModel(it), matchViewUrl, View.generateViewId()
    )
}
