/*
 * Action that shows fee info and text on the view under the "S" key, then passes the view's
 * current amount to the presenter's onAmountChanged under "S".
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import uq.FeeInfo

internal class ShowSourceAction(
	val feeInfo: FeeInfo,
	val text: String,
    val presenter: com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.MoneyTransferCalculatorPresenter
) : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) {
		calculatorView.showFeeInfo("S", feeInfo, text)
		val amount = calculatorView.amount()
		presenter.onAmountChanged("S", amount)
		}
}
