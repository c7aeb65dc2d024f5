/*
 * Carries one Boolean and passes it to setSubmitEnabled on the view it is applied to.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import moneytransfersummary.MoneyTransferSummaryView

internal class ShowBooleanFlag(private val flag: Boolean): (MoneyTransferSummaryView) -> Unit {
    override fun invoke(view: MoneyTransferSummaryView) {
        view.setSubmitEnabled(flag)
    }

}
