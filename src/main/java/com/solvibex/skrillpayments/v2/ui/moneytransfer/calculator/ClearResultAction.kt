/*
 * Stateless singleton action that makes a calculator view clear its result.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal object ClearResultAction : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) = calculatorView.clearResult()
}
