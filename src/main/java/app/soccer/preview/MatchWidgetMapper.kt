/*
 * Builds a match widget UI model by passing the whole MatchInfo to both the details mapper and the
 * votes mapper. A null match yields null, so callers can pass optional matches straight in.
 */
package app.soccer.preview

import app.betting.MatchInfo
import app.soccer.model.MatchWidgetUiModel
import com.fenretia.wallet.elsato.ui.mapper.MatchVotesUiMapper
import elsato.ui.mapper.MatchDetailsUiMapper

class MatchWidgetMapper(
    private val votesUiMapper: MatchVotesUiMapper,
    private val detailsUiMapper: MatchDetailsUiMapper,
) {

    fun mapMatchInfo(matchInfo: MatchInfo?): MatchWidgetUiModel? {
        return matchInfo?.let { safeMatchInfo ->
            MatchWidgetUiModel(
                id = safeMatchInfo.id,
                matchDetailsUiModel = detailsUiMapper.toUiModel(safeMatchInfo),
                votesUiModel = votesUiMapper.toMatchVotingUiModel(safeMatchInfo),
            )
        }
    }
}
