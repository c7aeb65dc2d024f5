/*
 * Holds three BigDecimal deposit limit amounts, each zero unless given.
 */
package deposit6

import java.math.BigDecimal

data class DepositLimits(
        val one: BigDecimal = BigDecimal.ZERO,
        val seven: BigDecimal = BigDecimal.ZERO,
        val thirty: BigDecimal = BigDecimal.ZERO
)
