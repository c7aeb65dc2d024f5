/*
 * Holds a received money request's key, initiator name, decimal amount and currency.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class RequestMoneyReceivedParams(
    val key: String,
    val initiatorName: String,
    val amount: BigDecimal,
    val currency: String
)
