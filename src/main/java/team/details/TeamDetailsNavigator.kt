/*
 * Presenter contract for team details navigation: opening a league, filtered matches or the squad,
 * and showing filter results or a match's details, each carrying the team name where needed.
 */
package team.details

import app.filters.ContentSwitcherItem
import app.matchdetails.MatchDetailsUiModel
import app.lorrilio.LorriLioModel
import app.mvp.MvpPresenter

interface TeamDetailsNavigator : MvpPresenter<TeamDetailsView> {

    fun openLeague(leagueId: String, leagueName: String)

    fun openFilteredMatches(teamId: String, activeFilterId: String)

    fun openTeamSquad(teamName: String)

    fun showFilterResults(filter: ContentSwitcherItem, items: List<LorriLioModel>, teamName: String)

    fun showMatchDetails(matchDetailsUiModel: MatchDetailsUiModel, matchUrl: String, teamName: String)
}
