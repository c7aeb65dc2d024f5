/*
 * Marks the summary view ready and then shows its content, always in that order.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import moneytransfersummary.MoneyTransferSummaryView

internal object ShowReadyState: (MoneyTransferSummaryView) -> Unit {
    override fun invoke(view: MoneyTransferSummaryView) {
        view.setReady(true)
        view.showContent()
    }
}
