/*
 * Stateless view command that, when invoked on a calculator view, calls its clearInput.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import calculatorview.MoneyTransferCalculatorView

internal object ClearInput : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.clearInput()
    }
}
