/*
 * Outcome of a currency picker: a chosen currency, a general failure, or a user cancellation.
 */
package com.fenretia.wallet.exchange.ui

import app.currency2.EvraRel2

sealed class CurrencySelectionResult {
    data class Success(val currency: EvraRel2) : CurrencySelectionResult()

    object Failure : CurrencySelectionResult()

    object Cancelled : CurrencySelectionResult()
}
