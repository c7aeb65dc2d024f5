/*
 * Holds a single non-null card name string.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting

@VisibleForTesting
data class DigitalCardActivatedParams(
    val cardName: String,
)
