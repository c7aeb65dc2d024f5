/*
 * Holds a currency pair and the target rate between them as an exact decimal.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class MoneyTransferTargetAlertParams(
    val fromCurrency: String,
    val toCurrency: String,
    val targetRate: BigDecimal
)
