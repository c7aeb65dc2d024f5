package app.cards.ui

import app.auth3.ProgressErrorView
import app.card.limits.CardLimitsUiModel
import gartetor.view.RoundedListViewUiModel

/** The saved card's details screen: its rows and limits, the nickname dialog, the delete confirmation. */
interface CardManagementView : ProgressErrorView {
    fun showInstruments(roundedListData: List<RoundedListViewUiModel>, nickname: String?)
    fun showCardLimits(cardLimitsUiModel: CardLimitsUiModel)
    fun showNicknameDialog(nickname: String?)
    fun showError(message: String)
    fun refresh()
    fun blockCard(cardIdentifier: String)
    fun renameInstrument(instrumentId: String, nickname: String)
    fun removeInstrument(instrumentId: Long)
}
