/*
 * Stateless view command that switches loading on by calling setLoading(true), the counterpart of
 * HideProgress.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import calculatorview.MoneyTransferCalculatorView

internal object ShowProgress : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.setLoading(true)
    }
}
