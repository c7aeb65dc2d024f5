/*
 * Stateless view command that calls setLoading(false) on the given view, as HideProgress also
 * does.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import calculatorview.MoneyTransferCalculatorView

internal object DisableFields : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.setLoading(false)
    }
}
