/*
 * Pairs income and spending totals, as exact BigDecimal values, with a key and a display name.
 */
package app.cashflow

import java.math.BigDecimal

data class CashflowByPeriod(
    val key: String,

    val name: String,

    val income: BigDecimal,

    val spending: BigDecimal
)
