/*
 * View contract for team standings. It shows standings, legend, content, loading, error or empty
 * states, and navigates to a team by id and name.
 */
package app.elsato.presentation

import app.auth3.ProgressErrorView
import app.offers.ElsaToErrorUiModel
import tortarel.LeagueStandingLegendUiModel
import tortarel.LeagueStandingUiModel

interface TeamStandingsView : ProgressErrorView {
    fun showStandings(tortaRel: List<LeagueStandingUiModel>)

    fun showLegend(legend: List<LeagueStandingLegendUiModel>)

    fun showContent()

    fun showStandingsLoading()

    fun hideStandingsLoading()

    fun showError(errorStateUiModel: ElsaToErrorUiModel)

    fun showEmptyState(emptyStateUiModel: ElsaToErrorUiModel)

    fun navigateToTeam(teamId: String, teamName: String)
}
