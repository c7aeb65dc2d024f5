/*
 * Optional included and excluded amounts plus currency for disclaimer text.
 */
package app.disclaimer

import java.math.BigDecimal

data class DisclaimerTextDetailsData(
    val includedAmount: BigDecimal? = null,
    val excludedAmount: BigDecimal? = null,
    val currency: String? = null
)
