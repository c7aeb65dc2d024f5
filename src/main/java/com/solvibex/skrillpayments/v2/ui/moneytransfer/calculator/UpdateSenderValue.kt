/*
 * Sender counterpart of UpdateRecipientValue: it passes the focus flag, the amount and the
 * transfer data's "senderCurrency" value to updateValue under "S", but sets no view state.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import java.math.BigDecimal
import calculatorview.MoneyTransferCalculatorView

internal class UpdateSenderValue(
    private val isFocused: Boolean,
    private val amount: BigDecimal,
    private val data: MoneyTransferData
) :
    (MoneyTransferCalculatorView) -> Unit {

    override fun invoke(view: MoneyTransferCalculatorView) {
        view.updateValue("S", isFocused, amount, data.value("senderCurrency"))
    }

}
