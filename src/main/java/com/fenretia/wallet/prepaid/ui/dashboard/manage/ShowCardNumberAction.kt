/*
 * Shows only the cardNumber field of the captured card details on the given view.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import card.CardDetails
internal class ShowCardNumberAction(private val details: CardDetails) : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.showCardNumber(details.cardNumber)
    }
}
