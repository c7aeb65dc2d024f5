/*
 * Shows a transaction on the view as a FailureOutcome event built from the inner details of the
 * captured card details.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import card.CardDetails
import transaction.CardTransactionEvent

internal class ShowPendingTransactionAction(private val details: CardDetails) : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.showTransaction(CardTransactionEvent.FailureOutcome(details = details.details))
    }
}
