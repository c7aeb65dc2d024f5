/*
 * Stateless view command that asks the given calculator view to hide its errors.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import calculatorview.MoneyTransferCalculatorView

internal object HideErrors : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.hideErrors()
    }
}
