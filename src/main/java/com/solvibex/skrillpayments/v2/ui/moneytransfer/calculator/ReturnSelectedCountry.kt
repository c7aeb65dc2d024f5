package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import contract.BankTransferRepository
import model.CurrencyInfo

// Returns the selected country as the screen's result

internal class ReturnSelectedCountry(private val country: CurrencyInfo) :

    (BankTransferRepository) -> Unit {

    /**
     * The view ends the list screen and passes this country back as its result.
     */
    override fun invoke(view: BankTransferRepository) {
        view.returnSelectedCountry(country)
    }
}
