/*
 * Action that resets field states and clears the summary on the view before rendering the held
 * state.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import iq.CalculatorState

internal class ViewRefreshAction(val state: CalculatorState) : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) {
		calculatorView.resetFieldStates()
		calculatorView.clearSummary()
		calculatorView.render(state)
		}
}
