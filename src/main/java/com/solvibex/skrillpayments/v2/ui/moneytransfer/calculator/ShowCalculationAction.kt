/*
 * Action holding a calculator state and handing it to the view's showCalculation when invoked.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import iq.CalculatorState

internal class ShowCalculationAction(val state: CalculatorState) : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) = calculatorView.showCalculation(state)
}
