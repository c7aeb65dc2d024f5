/*
 * Extension checks deciding whether analytics data is empty.
 */
package app.analytics5

import java.math.BigDecimal

fun List<CashflowByPeriodUiModel>.isZeroCashflow(): Boolean {
    // Uses compareTo rather than equals, so 0.00 counts as zero; an empty list returns true.
    return this.all {
        it.income.compareTo(BigDecimal.ZERO) == 0 &&
                it.spending.compareTo(BigDecimal.ZERO) == 0
    }
}

fun AnalyticsUiModel.hasNoData(): Boolean {
    return this.types.isEmpty() && this.cashflowByPeriod.isZeroCashflow()
}
