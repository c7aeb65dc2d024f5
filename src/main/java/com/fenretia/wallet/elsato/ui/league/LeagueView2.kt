package com.fenretia.wallet.elsato.ui.league

import app.mvp.MvpPresenter

/**
 * Presenter contract that LeagueActivity calls for loading, retries, tab changes and tournament
 * selection.
 */
interface LeagueView2 : MvpPresenter<LeagueView> {

    fun reloadTournaments()

    fun refresh()

    fun loadLeague(leagueId: String)

    fun onTabChanged(tabIndex: Int?)

    fun onRetryRequested()

    fun selectTournament(id: String, name: String)
}
