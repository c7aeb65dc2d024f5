/*
 * Pushes one item list to the summary view as both list and total, then enables submit from the
 * presenter's checkAllConsentsGiven for the same items.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import moneytransfermodel.SummaryItem
import moneytransfersummary.MoneyTransferSummaryView

internal class ListAndTotalUpdate(private val items: List<SummaryItem>, private val presenter: MoneyTransferSummaryPresenter):
    (MoneyTransferSummaryView) -> Unit {
    override fun invoke(view: MoneyTransferSummaryView) {
        view.updateList(items)
        view.updateTotal(items)
        view.setSubmitEnabled(presenter.checkAllConsentsGiven(items))
    }
}
