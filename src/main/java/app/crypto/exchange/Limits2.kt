/*
 * Holds a minimum and maximum amount, printed as Limits(min=…, max=…).
 */
package app.crypto.exchange

import java.math.BigDecimal

data class Limits2(
    val min: BigDecimal,
    val max: BigDecimal
) {
    override fun toString(): String = "Limits(min=$min, max=$max)"
}
