/*
 * A single shared action that calls resetCalculator on the given calculator view.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal object ResetCalculatorState : (CalculatorView) -> Unit {

    override fun invoke(view: CalculatorView) {
        view.resetCalculator()
    }
}
