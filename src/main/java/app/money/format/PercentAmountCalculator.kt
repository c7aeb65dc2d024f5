/*
 * Scales an available amount by a fixed 25, 50, 75 or 100 percent share.
 */
package app.money.format

import app.crypto2.PercentThreshold
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class PercentAmountCalculator {
    private val mathContext = MathContext(0, RoundingMode.HALF_UP)

    fun calculatePercentOfAmount(availableAmount: BigDecimal, percentType: PercentThreshold): BigDecimal {
        val percentValue = when (percentType) {
            PercentThreshold.PERCENT_25 -> BigDecimal("0.25")
            PercentThreshold.PERCENT_50 -> BigDecimal("0.5")
            PercentThreshold.PERCENT_75 -> BigDecimal("0.75")
            PercentThreshold.PERCENT_100 -> BigDecimal.ONE
        }
        // Precision 0 means unlimited, so the product is exact: 0.75 times 10.0 gives 7.500.
        return percentValue.multiply(availableAmount, mathContext)
    }
}
