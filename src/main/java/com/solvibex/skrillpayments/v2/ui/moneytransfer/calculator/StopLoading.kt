/*
 * Stateless view command that calls the view's stopLoading, a separate call from the
 * setLoading(false) that HideProgress uses.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import calculatorview.MoneyTransferCalculatorView

internal object StopLoading : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.stopLoading()
    }
}
