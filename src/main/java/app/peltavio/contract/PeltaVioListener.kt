/*
 * Declares the presenter side of the PeltaVio screen as an MvpPresenter bound to PeltaVioView. The
 * view forwards match clicks, selection toggles, filter, date, offer and league choices, votes and
 * configuration changes. The presenter answers through the PeltaVioView methods, such as
 * navigation, bottom sheets and result display.
 */
package app.peltavio.contract

import app.betting.SwitchState
import app.matchdetails.MatchDetailsUiModel
import app.matchlist.model.MatchListEvent
import app.matchlist.model.ResultState
import app.matchlist.model.Selection2
import app.matches.actions.ListItem
import app.mvp.MvpPresenter
import app.offers.OfferUiModel

interface PeltaVioListener : MvpPresenter<PeltaVioView> {
    fun init()
    fun onMatchClicked(match: ListItem.MatchItem.MatchWithOddsItem)
    /**
     * The selection, filter, date and action callbacks all carry the current ResultState.Ready,
     * which is null when no result is ready. They also carry the Selection2 being edited.
     */
    fun onSelectionToggled(isChecked: Boolean, selection: Selection2, currentResult: ResultState.Ready?)
    fun onFilterSelected(filterId: String, selection: Selection2, currentResult: ResultState.Ready?)
    fun onDateSelected(date: String, selection: Selection2, currentResult: ResultState.Ready?)
    fun onSelectionAction(
        selectionAction: MatchListEvent,
        selection: Selection2,
        currentResult: ResultState.Ready?
    )
    fun onOfferSelected(offer: OfferUiModel, selection: Selection2)
    fun onLeagueSelected(leagueId: String, leagueName: String)
    fun showMatchDetails(fixtureUuid: String, detailsUiModel: MatchDetailsUiModel)
    fun updateConfiguration(configurationState: SwitchState?)
    fun showOffer(offerUiModel: OfferUiModel?)
    /**
     * A vote names the fixture, the chosen option and the market, together with the details model
     * it was cast from.
     */
    fun submitVote(fixtureUuid: String, voteOption: String, market: String, matchDetailsUiModel: MatchDetailsUiModel)
    /**
     * The URL is nullable here, while PeltaVioView.openMatchEvent needs a non-null one.
     */
    fun openMatchDetailsUrl(matchDetailsUrl: String?, matchDetailsUiModel: MatchDetailsUiModel)
}
