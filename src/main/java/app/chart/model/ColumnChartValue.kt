/*
 * Pairs an exact BigDecimal column amount with the text shown for it.
 */
package app.chart.model

import java.math.BigDecimal

data class ColumnChartValue(
        val numeric: BigDecimal,
        val displayName: String
)
