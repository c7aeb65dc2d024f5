/*
 * Action passing its error resource id, its country and a fixed 4 to the view's showFieldError.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import uq.MoneyTransferCountryItem

internal class ShowFieldErrorAction(val errorRes: Int, val country: MoneyTransferCountryItem) : Function1<CalculatorView, Unit> {
	public override fun invoke(calculatorView: CalculatorView) = calculatorView.showFieldError(errorRes, country, 4)
}
