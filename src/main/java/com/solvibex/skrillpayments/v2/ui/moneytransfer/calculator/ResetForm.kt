/*
 * Stateless view command that calls clearInput on the view, the same call ClearInput makes.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import calculatorview.MoneyTransferCalculatorView

internal object ResetForm : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.clearInput()
    }
}
