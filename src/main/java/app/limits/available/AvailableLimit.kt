/*
 * A limit snapshot with BigDecimal maximum and remaining amounts, a currency string and an
 * unlimited flag.
 */
package app.limits.available

import java.math.BigDecimal

data class AvailableLimit(
    val maxAmount: BigDecimal,
    val remainingAmount: BigDecimal,
    val currency: String,
    val isUnlimited: Boolean
)
