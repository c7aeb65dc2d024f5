/*
 * Callbacks TeamPresenter uses to fill, hide and title the team screen and switch its tab, as
 * implemented by TeamActivity.
 */
package com.fenretia.wallet.elsato.ui.team

import androidx.annotation.DrawableRes
import app.auth3.ProgressErrorView
import ui.jersey.JerseyUiModel
import sports.team.TeamInfoUiModel

internal interface TeamView : ProgressErrorView {
    fun showTeamInfo(teamInfoUiModel: TeamInfoUiModel)
    fun showJersey(jersey: JerseyUiModel)
    fun showPlaceholder(@DrawableRes flag: Int)
    fun hideTeamInfo()
    fun showTitle(title: String)
    fun selectMatchesTab()
}
