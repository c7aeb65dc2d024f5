/*
 * Presenter for the CVV screen. It checks CVV length against the card type, maps the type to an
 * icon through `IconDrawableProvider`, and turns Continue and info clicks into view calls. It
 * keeps no state, since the card type is passed in on each call.
 */
package com.solvibex.skrillpayments.v2.ui.send.cvv

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.send.provider.IconDrawableProvider
import com.fenretia.wallet.utils.card.CardType

class SendMoneyCvvPresenter constructor(
    tracker: Tracker, val iconDrawableProvider: IconDrawableProvider
) : BasePresenter<SendMoneyCvvView>(tracker), SendMoneyCvvPresenterContract {

    //region Presenter Contract implementation
    //----------------------------------------------------------------------------------------------

    override fun onCvvChanged(value: String, cardType: String) {
        // For example, "1234" enables Continue for an AMEX code but not for VISA, while "123" does
        // the opposite. Only the length is compared; the characters are not checked.
        val length = if (CardType.AMEX.code == cardType) 4 else 3
        sendToView { setContinueEnabled(value.length == length) }
    }

    override fun onContinueClicked() {
        sendToView { returnCvvResult() }
    }

    override fun setCardType(cardType: String) {
        sendToView { setCardIcon(iconDrawableProvider.getIconRes(cardType)) }
    }

    override fun showCardTypeInfo(cardType:String) {
        // The sheet receives a one-item list holding just the given type.
        sendToView { showAcceptedCards(mutableListOf(cardType)) }
    }

    //endregion
}
