/*
 * A stateless shared action that resets whichever calculator view it is invoked on.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal object ResetCalculator : (CalculatorView) -> Unit {
    override fun invoke(view: CalculatorView) = view.resetCalculator()
}
