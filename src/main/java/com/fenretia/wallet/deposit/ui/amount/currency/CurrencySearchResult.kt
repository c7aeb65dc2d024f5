/*
 * Outcome of the currency search screen: a picked currency, a cancel, or any other result.
 */
package com.fenretia.wallet.deposit.ui.amount.currency

import app.currency.EvraRelModel

sealed class CurrencySearchResult {

    data class Success(
        val currency: EvraRelModel
    ) : CurrencySearchResult()

    object Cancelled : CurrencySearchResult()
    object Failed : CurrencySearchResult()
}
