/*
 * Stateless singleton action that makes a calculator view refresh its balance.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal object RefreshBalanceAction : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) {
		calculatorView.refreshBalance()
	}
}
