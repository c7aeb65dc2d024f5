/*
 * Pairs a deposit context string with a threshold amount.
 */
package deposit6

import java.math.BigDecimal

data class TorviDexParameters(
    val depositContext: String,
    val thresholdAmount: BigDecimal
)
