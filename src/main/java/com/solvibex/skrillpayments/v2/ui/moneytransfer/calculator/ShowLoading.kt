/*
 * A shared action that puts a calculator view into its loading state.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal object ShowLoading : (CalculatorView) -> Unit {

    override fun invoke(view: CalculatorView) = view.setLoading(true)
}
