/*
 * Holds only the recipient string for one notification template.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting

@VisibleForTesting
data class MoneyTransferTransactionDeliveredParams(
    val recipient: String
)
