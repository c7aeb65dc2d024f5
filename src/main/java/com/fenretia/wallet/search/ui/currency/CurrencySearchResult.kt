/*
 * Models the three outcomes of the currency search: a picked currency, a cancel, or any other
 * result code.
 */
package com.fenretia.wallet.search.ui.currency

import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

// region Result

sealed class CurrencySearchResult {

    data class Success(val currency: EvraRel) : CurrencySearchResult()
    object Cancelled : CurrencySearchResult()
    object Unexpected : CurrencySearchResult()
}

// endregion
