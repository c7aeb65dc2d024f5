package com.fenretia.wallet.activation.ui.signup

import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

/**
 * It can be success, canceled or failed.
 */
sealed class CurrencySelectionResult {
    /**
     * Only success carries a currency; the other outcomes hold no data.
     */
    data class Success(val currency: EvraRel) : CurrencySelectionResult()
    object Canceled : CurrencySelectionResult()
    object Failed : CurrencySelectionResult()
}
