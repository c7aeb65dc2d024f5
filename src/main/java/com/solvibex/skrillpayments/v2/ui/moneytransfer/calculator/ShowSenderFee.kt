/*
 * Same shape as ShowRecipientFee: the held BigDecimal fee goes unchanged to showFee.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import java.math.BigDecimal
import calculatorview.MoneyTransferCalculatorView

internal class ShowSenderFee(private val fee: BigDecimal) : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.showFee(fee)
    }
}
