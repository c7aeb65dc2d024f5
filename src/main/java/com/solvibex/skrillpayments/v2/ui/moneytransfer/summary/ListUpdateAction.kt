/*
 * Holds one item list and hands it to the view's updateList, leaving the total and submit state
 * untouched.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import moneytransfermodel.SummaryItem
import moneytransfersummary.MoneyTransferSummaryView

internal class ListUpdateAction(private val items: List<SummaryItem>) : (MoneyTransferSummaryView) -> Unit {
    override fun invoke(view: MoneyTransferSummaryView) {
        view.updateList(items)
    }
}
