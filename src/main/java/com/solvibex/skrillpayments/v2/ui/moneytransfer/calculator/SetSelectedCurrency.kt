/*
 * Holds a currency code and a decimal input filter, and on invoke passes both to the view's
 * setSelectedCurrency in a single call.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import calculatorview.MoneyTransferCalculatorView
import activityresult.DecimalInputFilter
internal class SetSelectedCurrency(private val currencyCode: String, private val filter: DecimalInputFilter) :
    (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.setSelectedCurrency(currencyCode, filter)
    }
}
