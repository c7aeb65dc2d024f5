/*
 * Immutable data class holding the minimum amount, the currency choices and the fee inputs; its
 * generated equals and copy compare and update all six fields.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import com.fenretia.wallet.commons.api.model.Currency
import app.crypto2.FeesUiModel
import java.math.BigDecimal

public data class CurrenciesDataHolder(
    public val minAmount: BigDecimal,
    public val baseCurrencies: List<Currency>,
    public val selectedBaseCurrency: Currency,
    public val selectedQuoteCurrency: Currency,
    public val feeFactor: BigDecimal,
    public val fees: FeesUiModel
)
