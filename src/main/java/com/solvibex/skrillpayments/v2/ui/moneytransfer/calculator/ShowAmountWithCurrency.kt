/*
 * Holds a money amount. On invoke it formats the amount's value with ValueFormatter and shows that
 * text together with the amount's currency through showAmount.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import transfermodel.MoneyAmount
import formatting.ValueFormatter
import calculatorview.MoneyTransferCalculatorView

internal class ShowAmountWithCurrency(private val amount: MoneyAmount) : (MoneyTransferCalculatorView) -> Unit {

    override fun invoke(view: MoneyTransferCalculatorView) {
        view.showAmount(ValueFormatter.format(amount.value()), amount.currency())
    }
}
