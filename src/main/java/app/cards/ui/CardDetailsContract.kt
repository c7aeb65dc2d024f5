package app.cards.ui

import app.mvp.MvpPresenter
import card.details.CardDetailsParams

/** The saved card's details presenter: shows the card, renames it, deletes it after a confirmation. */
interface CardDetailsContract : MvpPresenter<CardManagementView> {
    fun showCardDetails(cardDetails: CardDetailsParams)
    fun showNicknameDialog(nickname: String?)
    fun updateNickname(cardDetailsParams: CardDetailsParams, nickname: String, id: Long)
    fun onDeleteCardButtonClicked(cardDetails: CardDetailsParams)
    fun onDeleteCardConfirmationClicked(id: Long, title: String, nickname: String?)
}
