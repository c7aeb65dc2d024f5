/*
 * Action that shows the held currency on a calculator view and then hides its progress indicator.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal class HideProgressAction(
	val currency: com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.CurrencyOption
) : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) {
		calculatorView.showCurrency(currency)
		calculatorView.setProgressVisible(false)
		}
}
