/*
 * Presenter contract for a FixturesView. It covers loading, calendar-day and league-date
 * selection, match details and their link, offers and their dialog, vote submission, and the match
 * count shown on the view.
 */
package ui.contract

import app.filters.ContentSwitcherItem
import app.matchdetails.MatchDetailsUiModel
import app.mvp.MvpPresenter
import app.offers.OfferUiModel
import app.soccer.model.LeagueOptionUiModel
import app.soccer.model.SoccerDayViewConfiguration

interface ElsaToWidgetContract : MvpPresenter<FixturesView> {
    fun init()
    /**
     * uiModels is nullable here, unlike in submitVote, so a selection can be shown before any day
     * models exist.
     */
    fun showCalendarSelection(
        selectedItem: ContentSwitcherItem,
        uiModels: List<SoccerDayViewConfiguration>?
    )
    fun showDateDetails(date: String, item: LeagueOptionUiModel)
    fun showLoading()
    fun showMatchDetails(fixtureId: String, matchDetailsUiModel: MatchDetailsUiModel)
    /**
     * The vote ids travel together with the current day models and the selected calendar item,
     * which is null when none is selected.
     */
    fun submitVote(
        eventId: String,
        optionId: String,
        votingMarket: String,
        uiModels: List<SoccerDayViewConfiguration>,
        selectedCalendarItem: ContentSwitcherItem?
    )
    fun openMatchDetailsUrl(matchDetailsUrl: String, matchDetailsUiModel: MatchDetailsUiModel)
    fun showOfferDialog(dialogId: Int, offerUiModel: OfferUiModel?)
    fun showOffer(offerUiModel: OfferUiModel)
    fun showSelectedOffer(id: String?)
    fun showMatchCount(matchCount: Int)
}
