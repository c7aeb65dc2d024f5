/*
 * Carries non-null title, description and promotionId strings together.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting

@VisibleForTesting
data class DailyCalendarParams(
    val title: String,
    val description: String,
    val promotionId: String,
)
