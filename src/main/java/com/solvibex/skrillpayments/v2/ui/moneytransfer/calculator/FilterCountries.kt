package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import contract.BankTransferRepository

// Filters the countries by the given query

internal class FilterCountries(private val query: String) : (BankTransferRepository) -> Unit {

        /**
         * query is passed on as typed, an empty query included.
         */
        override fun invoke(view: BankTransferRepository) {
            view.filterCountries(query)
        }
}
