/*
 * Holds a BigDecimal fee and passes it unchanged to the view's showFee when invoked.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import java.math.BigDecimal
import calculatorview.MoneyTransferCalculatorView

internal class ShowRecipientFee(private val fee: BigDecimal) : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.showFee(fee)
    }
}
