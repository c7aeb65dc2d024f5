/*
 * Captures one MoneyTransferData and passes it to showRow on the view each time the function is
 * applied.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import moneytransfersummary.MoneyTransferSummaryView

internal class ShowRowAction(private val data: MoneyTransferData) : (MoneyTransferSummaryView) -> Unit {
    override fun invoke(view: MoneyTransferSummaryView) {
        view.showRow(data)
    }
}
