/*
 * Holds one CardStatus and shows it on the view each time it is invoked, without touching the
 * loading indicator.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import app.card.types.CardStatus

internal class ShowCardStateAction(
    private val status: CardStatus,
) : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        view.showCardStatus(status)
    }
}
