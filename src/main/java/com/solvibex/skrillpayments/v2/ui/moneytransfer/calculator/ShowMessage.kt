/*
 * On one invoke it shows the held message, sets view state 2 and then calls setLoading(false), in
 * that order.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import calculatorview.MoneyTransferCalculatorView

internal class ShowMessage(private val message: String) : (MoneyTransferCalculatorView) -> Unit {

    override fun invoke(view: MoneyTransferCalculatorView) {
        view.showMessage(message)
        view.setState(2)
        view.setLoading(false)
    }

}
