/*
 * Holds an initiator name, an exact decimal amount with its currency, and a slip id.
 */
package notifications.templates

import java.math.BigDecimal

data class PendingTransactionParams(
    val initiatorName: String,
    val amount: BigDecimal,
    val currency: String,
    val slipId: String
)
