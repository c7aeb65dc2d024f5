/*
 * Holds two strings and passes them in constructor order to showFourthStringPair on the view when
 * invoked.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import moneytransfersummary.MoneyTransferSummaryView

internal class ShowFourthStringPair(private val first: String, private val second: String):
    (MoneyTransferSummaryView) -> Unit {
    override fun invoke(view: MoneyTransferSummaryView) {
        view.showFourthStringPair(first, second)
    }
}
