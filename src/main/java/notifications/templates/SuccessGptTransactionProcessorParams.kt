/*
 * Carries the card amount, its currency and the merchant name for a transaction notification.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class SuccessGptTransactionProcessorParams(
    val cardAmount: BigDecimal,
    val cardCurrency: String,
    val merchantName: String
)
