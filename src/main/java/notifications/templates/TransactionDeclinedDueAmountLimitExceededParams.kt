/*
 * Carries the card product name for a limit-exceeded decline notification.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting

@VisibleForTesting
data class TransactionDeclinedDueAmountLimitExceededParams(
    val cardProductName: String
)
