/*
 * Stateless singleton action that makes a calculator view show its progress indicator.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal object ShowProgressAction : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) = calculatorView.setProgressVisible(true)
}
