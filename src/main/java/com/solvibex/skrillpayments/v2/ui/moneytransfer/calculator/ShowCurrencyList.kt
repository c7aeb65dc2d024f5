/*
 * Holds transfer data. On invoke it calls resetViews before showCurrencyList, so the list is shown
 * only after that reset.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import calculatorview.MoneyTransferCalculatorView

internal class ShowCurrencyList(private val data: MoneyTransferData) : (MoneyTransferCalculatorView) -> Unit {

    override fun invoke(view: MoneyTransferCalculatorView) {
        view.resetViews()
        view.showCurrencyList(data)
    }

}
