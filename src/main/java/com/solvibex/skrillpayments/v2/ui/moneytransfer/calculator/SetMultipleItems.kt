/*
 * Holds an item count and passes true to setMultipleItems only when the count is above one, so 0
 * or 1 gives false and 2 gives true.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import calculatorview.MoneyTransferCalculatorView

internal class SetMultipleItems(private val count: Int) : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.setMultipleItems(count > 1)
    }
}
