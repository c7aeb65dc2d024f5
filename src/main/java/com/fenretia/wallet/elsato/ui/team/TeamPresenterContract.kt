/*
 * Operations TeamActivity calls on its presenter: loading, tab tracking, and matches navigation.
 */
package com.fenretia.wallet.elsato.ui.team

import app.mvp.MvpPresenter

internal interface TeamPresenterContract : MvpPresenter<TeamView> {
    fun loadTeam(teamId: String)
    fun onTabSelected(tabIndex: Int?, teamName: String)
    fun onMatchesClicked()
}
