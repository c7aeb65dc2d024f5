/*
 * Amount plus currency; data-class equality uses BigDecimal.equals, so 1.0 and 1.00 differ.
 */
package app.payment.confirmation

import java.math.BigDecimal

data class TotalIneligibleBalance(
    val amount: BigDecimal,
    val currency: String,
)
