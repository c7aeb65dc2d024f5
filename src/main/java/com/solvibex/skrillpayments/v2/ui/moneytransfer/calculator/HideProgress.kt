/*
 * Stateless view command that switches the view's loading state off by calling setLoading(false).
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import calculatorview.MoneyTransferCalculatorView

internal object HideProgress : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.setLoading(false)
    }
}
