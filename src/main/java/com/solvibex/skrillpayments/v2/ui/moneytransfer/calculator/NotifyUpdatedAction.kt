/*
 * Stateless singleton action that tells a calculator view it has been updated.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal object NotifyUpdatedAction : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) = calculatorView.notifyUpdated()
}
