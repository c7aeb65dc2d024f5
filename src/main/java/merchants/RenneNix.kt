/*
 * Holds one RenneNix entry: a decimal id, an optional name and a currency.
 */
package merchants

import java.math.BigDecimal

data class RenneNix(
    val id: BigDecimal,
    val name: String?,
    val currency: String
)
