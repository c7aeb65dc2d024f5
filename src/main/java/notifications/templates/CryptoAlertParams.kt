/*
 * Carries the currency pair, the price and an AlertDirection for a crypto alert.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class CryptoAlertParams(
    val cryptoCurrency: String,
    val fiatCurrency: String,
    val price: BigDecimal,
    val type: AlertDirection
)
