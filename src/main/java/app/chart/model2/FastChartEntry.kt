/*
 * Holds one chart point: a Long date paired with a BigDecimal price.
 */
package app.chart.model2

import java.math.BigDecimal

data class FastChartEntry(
    val date: Long,
    val price: BigDecimal,
)
