/*
 * Carries a crypto currency, a BigDecimal amount and a fiat currency.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class CryptoAutoBuyParams(
    val cryptoCurrency: String,
    val amount: BigDecimal,
    val fiatCurrency: String
)
