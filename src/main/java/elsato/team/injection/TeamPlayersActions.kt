/*
 * Declares the presenter contract that loads one team's players into a TeamPlayersView.
 */
package elsato.team.injection

import app.mvp.MvpPresenter

interface TeamPlayersActions : MvpPresenter<TeamPlayersView> {
    fun loadTeamPlayers(teamId: String)
}
