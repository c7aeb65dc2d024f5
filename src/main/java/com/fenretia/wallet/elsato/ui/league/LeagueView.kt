/*
 * Contract for a league screen. Beyond the inherited loading calls, it shows the league card
 * state, an error model, the tournament choices for a bottom sheet, or an empty state.
 */
package com.fenretia.wallet.elsato.ui.league

import com.fenretia.wallet.components.snowflakes.leagesinfocard.LeaguesInfoCardView
import app.offers.ElsaToErrorUiModel
import app.auth3.ProgressErrorView
import league.tournament.ui.LeagueTournamentBottomSheetUiModel

interface LeagueView : ProgressErrorView {
    fun showLeagueInfo(leagueViewState: LeaguesInfoCardView.LeagueViewState)
    override fun showLoading()
    override fun hideLoading()
    fun showError(errorStateUiModel: ElsaToErrorUiModel)
    fun showTournamentInfo(tournamentInfoList: List<LeagueTournamentBottomSheetUiModel>)
    fun showEmptyState()
}
