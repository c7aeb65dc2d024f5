/*
 * Holds an index and an announcement and passes both to showAnnouncement, always with the fixed
 * third argument 4.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import transfermodel.Announcement
import calculatorview.MoneyTransferCalculatorView

internal class ShowPlaceholder(private val index: Int, private val announcement: Announcement) : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.showAnnouncement(index, announcement, 4)
    }

}
