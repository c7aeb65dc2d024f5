/*
 * Stateless function value that calls dismissDialog on whichever summary view it is applied to.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import moneytransfersummary.MoneyTransferSummaryView

internal object DismissDialogAction : (MoneyTransferSummaryView) -> Unit {
    override fun invoke(view: MoneyTransferSummaryView) {
        view.dismissDialog()
    }
}
