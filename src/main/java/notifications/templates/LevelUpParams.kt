/*
 * Holds customer level data. The private notification id still takes part in equality.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting

@VisibleForTesting
data class LevelUpParams(
    private val notificationId: String,
    val customerName: String,
    val isTopTier: Boolean,
    val fallbackUnknownLevel: String
)
