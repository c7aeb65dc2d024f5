/*
 * Refreshes the view's list and then shows the transaction event captured at construction, always
 * in that order.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import transaction.CardTransactionEvent

internal class ReloadWithTransactionAction(private val event: CardTransactionEvent) : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.refreshList()
        view.showTransaction(event)
    }
}
