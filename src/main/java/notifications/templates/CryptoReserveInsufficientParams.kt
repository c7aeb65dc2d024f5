/*
 * Holds a currency and a time, both as unparsed strings.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting

@VisibleForTesting
data class CryptoReserveInsufficientParams(
    val currency: String,
    val time: String,
)
