/*
 * Pairs a BigDecimal amount with the string id of its currency.
 */
package app.points

import java.math.BigDecimal

data class Prerequisite(
    val amount: BigDecimal,
    val currencyId: String
)
