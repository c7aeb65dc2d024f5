/*
 * Lists the calls a fixtures screen accepts from whatever drives it: progress, error, retry and
 * empty states, league and calendar pickers, fixture lists, offers, voting, and moves to URLs,
 * events, fixtures and the dashboard. It extends ProgressErrorView and holds no state or logic.
 */
package ui.contract

import app.auth3.ProgressErrorView
import app.filters.ContentSwitcherItem
import app.matchdetails.MatchDetailsUiModel
import app.offers.MatchVotesUiModel
import app.offers.OfferUiModel
import app.soccer.model.LeagueListUiModel
import app.soccer.model.SoccerDayViewConfiguration

interface FixturesView: ProgressErrorView {
    fun showOkDialog()
    override fun hideProgress()
    fun showMatchCount(matchCount: Int)
    fun showLeagues(leagues: LeagueListUiModel,currentLeagueId:String)
    /**
     * updateVoting and showVoting take the same arguments, so any difference between them lies
     * with the implementing screen.
     */
    fun updateVoting(
        matchDetailsUiModel: MatchDetailsUiModel,
        votingUiModel: MatchVotesUiModel,
        animateVoting: Boolean
    )
    fun showVoting(
        matchDetailsUiModel: MatchDetailsUiModel,
        votingUiModel: MatchVotesUiModel,
        animateVoting: Boolean
    )
    fun showCalendarItem(calendarItem: ContentSwitcherItem)
    fun setTitle(title: String)
    fun showOfferTerms(offerUiModel: OfferUiModel)
    fun showOfferDetails(offerUiModel: OfferUiModel)
    /**
     * These four URL calls share one signature; the implementer decides how each one opens the
     * link.
     */
    fun openUrl(url:String)
    fun showMessage(message: String)
    fun openLink(url: String)
    fun openWebPage(url: String)
    fun openExternalUrl(url:String)
    fun openEvent(url: String, eventId: String)
    fun finishScreen()
    fun showOfferBanner(offerUiModel: OfferUiModel)
    fun openFixture(fixtureId:String)
    fun showFixtureList(uiModels: List<SoccerDayViewConfiguration>)
    fun showCalendarItems(calendarItems: List<ContentSwitcherItem>)
    fun showEmptyState()
    fun hideEmptyState()
    fun hideContent()
    fun showError()
    fun showRetry()
    fun openDashboard()
}
