/*
 * Stateless function value that calls showError on whichever summary view it receives.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import moneytransfersummary.MoneyTransferSummaryView

internal object ShowErrorAction: (MoneyTransferSummaryView) -> Unit {
    override fun invoke(view: MoneyTransferSummaryView) {
        view.showError()
    }
}
