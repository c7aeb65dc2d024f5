/*
 * Declares what a PeltaVio presenter can ask of its screen: loading, empty and bet-result states,
 * league content, showing and hiding bottom sheets, and dismissing dialogs. It also covers
 * navigation to fixtures, leagues, deep links, web pages, offers and match events.
 */
package app.peltavio.contract

import app.auth3.ProgressErrorView
import app.matchlist.model.ResultState
import app.matchlist.model.Selection2
import app.matches.actions.ListItem
import app.offers.OfferUiModel
import ui.bottomsheet.BottomSheetUiModel

interface PeltaVioView : ProgressErrorView {
    /**
     * Declared again from ProgressErrorView with the same signature, so one implementation serves
     * both interfaces.
     */
    override fun showLoading()
    fun showEmptyState()
    fun addSelection(selection: Selection2)
    fun showBetResult(result: ResultState.Ready)
    fun showLeagueContent(leagueContentItemList: List<ListItem>)
    fun showBottomSheet(bottomSheetUiModel: BottomSheetUiModel)
    fun hideBottomSheet()
    fun openFixture(fixtureUuid: String)
    fun openLeague(leagueId: String)
    fun openDeepLink(url: String)
    fun openWebPage(url: String)
    fun openLink(url: String)
    fun openOffer(offer: OfferUiModel)
    fun openMatchEvent(matchDetailsUrl: String, eventId: String)
    fun dismissDialog()
}
