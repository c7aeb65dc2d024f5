/*
 * Presenter contract for team standings, with init and onStart hooks and a handler for selected
 * rows.
 */
package app.elsato.presentation

import app.mvp.MvpPresenter
import com.fenretia.wallet.components.tablestandings.TableStandingsItem

interface TeamStandingsPresenter : MvpPresenter<TeamStandingsView> {
    fun init()

    fun onStart()

    fun onTeamSelected(selectedTeam: TableStandingsItem.Row)
}
