/*
 * View actions the CVV presenter drives: finishing with a CVV, or showing the card form.
 */
package com.fenretia.wallet.p2p.ui.send.cvv

import app.auth3.ProgressErrorView
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType

internal interface CvvView : ProgressErrorView {

    fun returnCvv(cvv: String)

    fun showCardFragment(cardNumber: String, cardType: CardType)
}
