/*
 * Names a balance and its available amount, kept as exact BigDecimal.
 */
package app.payment.confirmation

import java.math.BigDecimal

data class IneligibleBalance(
        val balanceName: String,
        val availableAmount: BigDecimal
)
