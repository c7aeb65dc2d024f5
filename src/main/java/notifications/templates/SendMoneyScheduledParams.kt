/*
 * Holds an amount already as text and the sender's name.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal data class SendMoneyScheduledParams(
    val amount: String,
    val senderName: String,
)
