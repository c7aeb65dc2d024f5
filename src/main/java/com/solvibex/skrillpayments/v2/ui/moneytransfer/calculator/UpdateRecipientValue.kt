/*
 * Pushes a recipient amount into the view under "R", together with the focus flag and the value
 * stored under the "recipientCurrency" key of the transfer data, and then sets view state 1.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import java.math.BigDecimal
import calculatorview.MoneyTransferCalculatorView

internal class UpdateRecipientValue(
    private val isFocused: Boolean,
    private val amount: BigDecimal,
    private val data: MoneyTransferData
) :
    (MoneyTransferCalculatorView) -> Unit {

    override fun invoke(view: MoneyTransferCalculatorView) {
        view.updateValue("R", isFocused, amount, data.value("recipientCurrency"))
        view.setState(1)
    }

}
