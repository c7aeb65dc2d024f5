/*
 * Stateless singleton action that makes a calculator view dismiss its dialog.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal object DismissDialogAction : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) = calculatorView.dismissDialog()
}
