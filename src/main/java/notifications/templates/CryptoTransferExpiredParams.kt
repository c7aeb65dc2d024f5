/*
 * Holds one non-null recipient string for an expired transfer.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting

@VisibleForTesting
data class CryptoTransferExpiredParams(
    val recipient: String,
)
