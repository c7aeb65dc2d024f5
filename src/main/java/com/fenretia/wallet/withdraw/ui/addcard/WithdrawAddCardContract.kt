/*
 * Extends MvpPresenter typed to AddCardContract with two calls: one for a card-adding request with
 * its parameters and one for the supported card types.
 */
package com.fenretia.wallet.withdraw.ui.addcard

import app.mvp.MvpPresenter
import card.model.AddCardParameters as AddCardParameters2
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType

interface WithdrawAddCardContract : MvpPresenter<AddCardContract> {

    fun onAddCardRequested(params: AddCardParameters2)

    fun loadSupportedCards(supportedCards: List<CardType>)
}
