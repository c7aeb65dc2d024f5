/*
 * One period's income and spending, held as BigDecimal for exact comparison.
 */
package app.analytics5

import java.math.BigDecimal

data class CashflowByPeriodUiModel(val name: String,
                                   val income: BigDecimal,
                                   val spending: BigDecimal)
