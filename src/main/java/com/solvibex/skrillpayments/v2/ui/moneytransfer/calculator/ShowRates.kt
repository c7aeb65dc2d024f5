/*
 * Holds two integers, each paired with a money amount. showRates receives each integer with only
 * its amount's currency, first pair then second, and the amounts' values are never passed.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import transfermodel.MoneyAmount
import calculatorview.MoneyTransferCalculatorView

internal class ShowRates(
    private val firstValue: Int,
    private val firstAmount: MoneyAmount,
    private val secondValue: Int,
    private val secondAmount: MoneyAmount
) :
    (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.showRates(firstValue, firstAmount.currency(), secondValue, secondAmount.currency())
    }

}
