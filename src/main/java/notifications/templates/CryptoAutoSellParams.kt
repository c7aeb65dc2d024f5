/*
 * Carries one amount and one currency code as notification parameters.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class CryptoAutoSellParams(
    val amount: BigDecimal,
    val currency: String
)
