/*
 * Assembles match list items by delegating to three injected mappers. Both methods key the item by
 * matchInfo.id and map the details the same way; the odds variant adds odds mapped from a separate
 * object, and the votes variant adds votes derived from the match info itself.
 */
package app.match

import app.betting.MatchInfo
import app.betting.CalriRia
import elsato.ui.mapper.MatchDetailsUiMapper
import app.matches.actions.ListItem
import com.fenretia.wallet.elsato.ui.mapper.MatchVotesUiMapper

class MatchUiMapper(
    private val detailsUiMapper: MatchDetailsUiMapper,
    private val votesUiMapper: MatchVotesUiMapper,
    private val oddsUiMapper: OddsUiMapper
) {

    fun toDetailsWithOdds(
        leagueName: String,
        matchInfo: MatchInfo,
        odds: CalriRia
    ): ListItem.MatchItem.MatchWithOddsItem = ListItem.MatchItem.MatchWithOddsItem(matchInfo.id, leagueName, detailsUiMapper.toUiModel(matchInfo), oddsUiMapper.toOddsUi(odds))

    fun toDetailsWithVotes(
        leagueName: String,
        matchInfo: MatchInfo
    ): ListItem.MatchItem.MatchWithVotesItem = ListItem.MatchItem.MatchWithVotesItem(matchInfo.id, leagueName, detailsUiMapper.toUiModel(matchInfo), votesUiMapper.toMatchVotingUiModel(matchInfo))
}
