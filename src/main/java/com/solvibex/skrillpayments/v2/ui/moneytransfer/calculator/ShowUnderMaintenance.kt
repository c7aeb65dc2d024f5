package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import contract.BankTransferRepository

// Shows an under maintenance message for the selected country

internal class ShowUnderMaintenance(private val countryName: String) :

    (BankTransferRepository) -> Unit {

    /**
     * countryName is already translated and goes into the message as is.
     */
    override fun invoke(view: BankTransferRepository) {
        view.showUnderMaintenance(countryName)
    }
}
