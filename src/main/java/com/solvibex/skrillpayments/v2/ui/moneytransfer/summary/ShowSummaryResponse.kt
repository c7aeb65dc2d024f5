/*
 * Keeps one SummaryResponse and passes it to showSummary on the summary view each time it is
 * invoked.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import com.fenretia.wallet.moneytransfer.data.network.model.SummaryResponse
import moneytransfersummary.MoneyTransferSummaryView

internal class ShowSummaryResponse(private val response: SummaryResponse) :
    (MoneyTransferSummaryView) -> Unit {
    override fun invoke(view: MoneyTransferSummaryView) {
        view.showSummary(response)
    }
}
