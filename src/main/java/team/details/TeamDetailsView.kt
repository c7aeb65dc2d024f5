/*
 * Team details screen contract joining progress/error handling and the matches view, and adding
 * league table, form, standings, players, error state and hide calls.
 */
package team.details

import app.auth3.ProgressErrorView
import app.matches.MatchesView
import app.matchdetails.OutcomeIndicator
import app.offers.ElsaToErrorUiModel
import app.gallanix.GallaNixItem
import app.gallanix.TeamStandingsUiModel

interface TeamDetailsView : ProgressErrorView, MatchesView {
    // Both parents declare these; the progress one is used.
    override fun showLoading() = super<ProgressErrorView>.showLoading()

    /**
     * Routed to the same parent as showLoading, so both halves of the loading state reach one
     * implementation.
     */
    override fun hideLoading() = super<ProgressErrorView>.hideLoading()


    fun showLeagueTable(leagueId: String)

    fun showTeamForm(teamForm: MutableList<OutcomeIndicator>)

    fun showItems(items: MutableList<TeamStandingsUiModel>)

    fun showErrorState(errorStateUiModel: ElsaToErrorUiModel)

    fun showPlayers(items: List<GallaNixItem>)

    fun hideMessage()
    fun hideSkeleton()
}
