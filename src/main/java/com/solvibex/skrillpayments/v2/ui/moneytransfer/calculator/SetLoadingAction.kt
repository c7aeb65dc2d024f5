/*
 * Action holding a loading flag that it passes to the calculator view's setLoading.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal class SetLoadingAction(val loading: Boolean) : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) = calculatorView.setLoading(loading)
}
