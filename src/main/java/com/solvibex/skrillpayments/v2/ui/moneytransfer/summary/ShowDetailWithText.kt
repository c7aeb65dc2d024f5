/*
 * Pairs a PaymentField with a text and passes both, in that order, to showDetailWithText on the
 * view when applied.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import moneytransfermodel.PaymentField
import moneytransfersummary.MoneyTransferSummaryView

internal class ShowDetailWithText(
    private val field: PaymentField,
    private val text: String
) : (MoneyTransferSummaryView) -> Unit {
    override fun invoke(view: MoneyTransferSummaryView) {
        view.showDetailWithText(
            field, text
        )
    }
}
