/*
 * Stateless singleton action that makes a calculator view clear its errors.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal object ClearErrorsAction : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) = calculatorView.clearErrors()
}
