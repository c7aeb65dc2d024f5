/*
 * Holds the presenter. On invoke it reads the view's amountInput and reports it to onAmountChanged
 * under the "S" tag.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import calculatorview.MoneyTransferCalculatorView

internal class UpdateSenderAmountFromView(private val presenter: MoneyTransferCalculatorPresenter) :
    (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        presenter.onAmountChanged("S", view.amountInput())
    }
}
