/*
 * Describes one named, colored series of values for a column chart.
 */
package app.chart.model

data class ColumnChartSeries(
    val name: String,
    val color: Int,
    val values: List<ColumnChartValue>
)
