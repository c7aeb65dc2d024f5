/*
 * Action holding a message string that it shows on a calculator view.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal class ShowMessageAction(val message: String) : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) = calculatorView.showMessage(message)
}
