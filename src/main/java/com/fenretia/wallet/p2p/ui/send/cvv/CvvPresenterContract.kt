/*
 * Presenter operations the CVV activity calls: initCard when the screen starts and submitParams
 * when the add-card form submits.
 */
package com.fenretia.wallet.p2p.ui.send.cvv

import app.mvp.MvpPresenter
import card.model.AddCardParameters as AddCardParameters2
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType

internal interface CvvPresenterContract : MvpPresenter<CvvView> {

    fun submitParams(params: AddCardParameters2)

    fun initCard(cardNumber: String, cardType: CardType)
}
