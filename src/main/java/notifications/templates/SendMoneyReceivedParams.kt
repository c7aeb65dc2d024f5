/*
 * Currency, decimal amount and sender name for a received-money notification.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class SendMoneyReceivedParams(
    val currency: String,
    val amount: BigDecimal,
    val sender: String,
)
