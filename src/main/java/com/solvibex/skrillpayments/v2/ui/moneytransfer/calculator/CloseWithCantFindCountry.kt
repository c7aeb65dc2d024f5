package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import contract.BankTransferRepository

// Closes the country/currency list after the can't find country selection

internal object CloseWithCantFindCountry : (BankTransferRepository) -> Unit {

    /**
     * Holds no state, so one shared object serves every call.
     */
    override fun invoke(view: BankTransferRepository) {
        view.closeWithCantFindCountry()
    }
}
