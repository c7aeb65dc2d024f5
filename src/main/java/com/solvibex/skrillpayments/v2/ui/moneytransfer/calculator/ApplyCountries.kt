package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import contract.MoneyTransferCalculatorView
import contract.PaymentMethodUiModel

// Shows the countries and the selected one on the calculator view

internal class ApplyCountries(
    private val countries: List<PaymentMethodUiModel>,
    private val selected: PaymentMethodUiModel?
) : (MoneyTransferCalculatorView) -> Unit {

    /**
     * selected may be null; it reaches the view unchanged alongside the full list.
     */
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.showCountries(countries, selected)
    }
}
