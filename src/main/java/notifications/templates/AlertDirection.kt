/*
 * Names the two directions, ABOVE and BELOW, used as the type of CryptoAlertParams.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting

@VisibleForTesting
enum class AlertDirection {
    ABOVE, BELOW
}
