/*
 * The shared input of both TorviDex processors: a currency string and a BigDecimal amount.
 */
package notifications.templates

import java.math.BigDecimal

data class TorviDexParams(
    val currency: String,
    val amount: BigDecimal,
)
