/*
 * Pairs a chart title with a subtitle; both are non-null strings.
 */
package app.chart.model

data class ColumnChartTopText(
    val title: String,
    val subtitle: String
)
