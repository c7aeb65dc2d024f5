/*
 * Forwards the CVV screen's two requests back to its view. Card setup is passed on to
 * showCardFragment. Submitted card parameters are reduced to their cvv and handed to returnCvv.
 */
package com.fenretia.wallet.p2p.ui.send.cvv

import app.auth3.ModelProvider
import card.model.AddCardParameters as AddCardParameters2
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType

internal class CvvPresenter(presenterFacade: ModelProvider) :
    BasePresenter<CvvView>(presenterFacade),
    CvvPresenterContract {

    private fun CvvView.applyParams(params: AddCardParameters2) {
        returnCvv(cvv = params.cvv)
    }

    /**
     * Only the cvv field of params is used, and the rest of the add-card parameters are dropped.
     */
    override fun submitParams(params: AddCardParameters2) {
        applyOnView { applyParams(params) }
    }

    private fun CvvView.applyCard(cardNumber: String, cardType: CardType) {
        showCardFragment(cardNumber = cardNumber, cardType = cardType)
    }

    override fun initCard(cardNumber: String, cardType: CardType) {
        applyOnView { applyCard(cardNumber, cardType) }
    }
}
