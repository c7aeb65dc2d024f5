/*
 * Holds a country list and shows it on whichever calculator view the action is later applied to.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import uq.MoneyTransferCountryItem

internal class ShowCountries(private val countries: List<MoneyTransferCountryItem>) : (CalculatorView) -> Unit {

    override fun invoke(view: CalculatorView) {
        view.showCountries(countries)
    }
}
