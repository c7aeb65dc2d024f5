/*
 * Immutable record of one crypto event: amounts and fees are BigDecimal in EUR, while the from/to
 * currencies, balances and cta list may be null, and cryptoBalanceEUR defaults to null.
 */
package app.crypto.model

import java.math.BigDecimal

data class UsageEventData(
    val cryptoCurrency: String,
    val fromCurrency: String?,
    val toCurrency: String?,
    val quoteCurrency: String,
    val amountEUR: BigDecimal,
    val feeAmountEUR: BigDecimal,
    val isC2C: Boolean,
    val balanceEUR: BigDecimal?,
    val balanceCurrency: String?,
    val cryptoBalanceEUR: BigDecimal? = null,
    val cta: List<String>?
)
