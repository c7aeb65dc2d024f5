/*
 * Holds a source currency, a BigDecimal source amount and a destination address.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class EvmeBexSuccessParams(
    val fromCurrency: String,
    val fromAmount: BigDecimal,
    val toAddress: String,
)
