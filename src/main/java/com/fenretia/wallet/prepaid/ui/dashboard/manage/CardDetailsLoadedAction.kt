/*
 * Builds a card details state from a virtual card details response and hands it to the view when
 * invoked. The card number goes through CardNumberMasker.mask with the presenter's maskKey()
 * before the view sees it. The card id comes from the constructor, not from the response.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import cardstate.CardDetailsStateHolder
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardVirtualDetailsResponse
import prepaidutil.CardNumberMasker

internal class CardDetailsLoadedAction(
    private val cardId: String,
    private val response: PrepaidCardVirtualDetailsResponse,
    private val presenter: PrepaidCardManagePresenter,
) : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        // Holder name, expiry date and card type are copied from the response unchanged.
        view.showCardDetails(
            CardDetailsStateHolder.CardDetailsState(
                cardId = cardId,
                cardHolderName = response.holderName,
                expiryDate = response.expiryDate,
                cardNumber = CardNumberMasker.mask(response.cardNumber, presenter.maskKey()),
                cardType = response.cardType,
            ),
        )
    }
}
