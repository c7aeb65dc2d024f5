/*
 * Holds an amount with its currency, defaulting to empty currency and zero.
 */
package deposit6

import java.math.BigDecimal

data class InstrumentAmount(
    val currency: String = "",
    val amount: BigDecimal = BigDecimal.ZERO
)
