/*
 * Action that shows fee info and text under the "R" key and sets the currency list with the
 * selected currency. It then passes the view's current amount to the presenter's onAmountChanged.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import uq.FeeInfo

internal class ShowTransferResultAction(
	val feeInfo: FeeInfo,
	val text: String,
	val currencies: List<com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.CurrencyOption>,
	val currency: com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.CurrencyOption,
	val presenter: com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.MoneyTransferCalculatorPresenter
) : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) {
		calculatorView.showFeeInfo("R", feeInfo, text)
		calculatorView.setCurrencies(currencies, currency)
		// The amount is read only after setCurrencies has run on the view.
		val amount = calculatorView.amount()
		presenter.onAmountChanged("S", amount)
		}
}
