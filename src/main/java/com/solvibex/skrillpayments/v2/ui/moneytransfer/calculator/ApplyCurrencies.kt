package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import contract.MoneyTransferCalculatorView

// Shows the currencies on the calculator view

internal class ApplyCurrencies(private val currencies: List<String>) :

    (MoneyTransferCalculatorView) -> Unit {

    /**
     * Hands the whole list to the view in one call, as given.
     */
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.showCurrencies(currencies)
    }
}
