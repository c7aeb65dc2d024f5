/*
 * Writes sender currency info and text through setCurrency under "S", then reads the view's
 * amountInput and passes it to presenter.onAmountChanged. The read always happens after the write.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import transfermodel.CurrencyInfo
import calculatorview.MoneyTransferCalculatorView

internal class UpdateSenderFields(
    private val currencyInfo: CurrencyInfo,
    private val text: String,
    private val presenter: MoneyTransferCalculatorPresenter
) : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.setCurrency("S", currencyInfo, text)
        presenter.onAmountChanged("S", view.amountInput())
    }
}
