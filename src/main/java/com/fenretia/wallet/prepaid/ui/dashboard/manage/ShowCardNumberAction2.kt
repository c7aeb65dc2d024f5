/*
 * Wraps the given card details' id and card number in a card number state and sends it to the
 * view.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import card.CardDetails
import cardstate.CardNumberStateHolder

internal class ShowCardNumberAction2(
    private val cardDetails: CardDetails,
) : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        // When cardNumber is null the let block is skipped, so the view gets no call at all.
        cardDetails.cardNumber?.let { number ->
            view.showCardNumber(
                CardNumberStateHolder.CardNumberState(
                    cardId = cardDetails.cardId,
                    cardNumber = number,
                ),
            )
        }
    }
}
