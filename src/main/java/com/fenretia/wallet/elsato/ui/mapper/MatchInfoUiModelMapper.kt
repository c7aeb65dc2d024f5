/*
 * Wraps a nullable MatchInfo into a MatchInfoUiModel whose details and voting come from the two
 * injected mappers. Both methods return null when there is no match info and differ only in the
 * league id and the expanded state.
 */
package com.fenretia.wallet.elsato.ui.mapper

import dashboardui.DashboardItemUiModel.MatchInfoUiModel
import matchdetails.MatchDetailsUiModelMapper
import app.betting.MatchInfo
class MatchInfoUiModelMapper(
    private val matchVotingUiModelMapper: MatchVotingUiModelMapper,
    private val matchDetailsUiModelMapper: MatchDetailsUiModelMapper
) {

    /**
     * Used without a league, so the league id is empty and the model is always expanded.
     */
    fun toUiModel(matchInfo: MatchInfo?): MatchInfoUiModel? =
        matchInfo?.let {
            MatchInfoUiModel(
                leagueId = "",
                isExpanded = true,
                details = matchDetailsUiModelMapper.map(it),
                voting = matchVotingUiModelMapper.map(it)
            )
        }

    /**
     * The league id is passed through, and isVisible decides whether the model starts expanded.
     */
    fun toUiModelWithLeague(matchInfo: MatchInfo?, leagueId: String, isVisible: Boolean): MatchInfoUiModel? =
        matchInfo?.let {
            MatchInfoUiModel(
                leagueId = leagueId,
                isExpanded = isVisible,
                details = matchDetailsUiModelMapper.map(it),
                voting = matchVotingUiModelMapper.map(it)
            )
        }
}
