/*
 * Carries both sides of an exchange: the source amount and currency, and the target amount and
 * currency.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class CryptoExchangeParams(
    val fromAmount: BigDecimal,
    val fromCurrency: String,
    val toAmount: BigDecimal,
    val toCurrency: String
)
