/*
 * Holds a currency pair and the current rate between them as an exact decimal.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class MoneyTransferDailyAlertParams(
    val fromCurrency: String,
    val toCurrency: String,
    val currentRate: BigDecimal
)
