/*
 * Mirrors SetRecipientAmount: holds currency info and an amount string, and passes them to
 * setCurrency under the "S" tag.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import transfermodel.CurrencyInfo
import calculatorview.MoneyTransferCalculatorView

internal class SetSenderAmount(private val currencyInfo: CurrencyInfo, private val amount: String) :
    (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.setCurrency("S", currencyInfo, amount)
    }
}
