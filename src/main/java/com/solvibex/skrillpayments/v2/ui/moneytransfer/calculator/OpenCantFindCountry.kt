package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import contract.BankTransferRepository

// Opens the can't find country screen

internal object OpenCantFindCountry : (BankTransferRepository) -> Unit {

    /**
     * Holds no state, so one shared object serves every call.
     */
    override fun invoke(view: BankTransferRepository) {
        view.openCantFindCountry()
    }
}
