/*
 * Pairs a BigDecimal amount with currency and recipient strings.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class CryptoTransferReceivedParams(
    val amount: BigDecimal,
    val currency: String,
    val recipient: String,
)
