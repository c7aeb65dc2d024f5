/*
 * Holds currency info and an amount string, and on invoke passes both to the view's setCurrency
 * under the "R" tag.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import transfermodel.CurrencyInfo
import calculatorview.MoneyTransferCalculatorView

internal class SetRecipientAmount(private val currencyInfo: CurrencyInfo, private val amount: String) :
    (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.setCurrency("R", currencyInfo, amount)
    }
}
