/*
 * RecipientCurrencyResultParser maps OK, canceled and all other result codes to these; Success
 * holds the returned Currency.
 */
package com.fenretia.wallet.p2p.ui.currency

import com.fenretia.wallet.commons.api.model.Currency

sealed class RecipientCurrencyResult {
    data class Success(val currency: Currency) : RecipientCurrencyResult()
    object Canceled : RecipientCurrencyResult()
    object Failed : RecipientCurrencyResult()
}
