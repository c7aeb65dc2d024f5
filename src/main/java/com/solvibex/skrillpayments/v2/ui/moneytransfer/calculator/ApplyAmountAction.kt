/*
 * Holds one country and, when invoked on a calculator view, applies the amount for it.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import uq.MoneyTransferCountryItem

internal class ApplyAmountAction(val country: MoneyTransferCountryItem) : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) = calculatorView.applyAmount(country)
}
