/*
 * Outcome of the currency picker: a chosen currency, a cancellation, or any other result code.
 */
package com.fenretia.wallet.belvolio.ui.currency

import app.analytics5.CurrencyPickerUiModel

sealed class CurrencyActivityResult {

    data class Success(val currency: CurrencyPickerUiModel) : CurrencyActivityResult()

    object Cancelled : CurrencyActivityResult()

    object Unrecognised : CurrencyActivityResult()
}
