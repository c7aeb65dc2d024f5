/*
 * Holds one column chart: optional heading, its series and x-axis labels.
 */
package app.chart.model

data class ColumnChartData(
    val topText: ColumnChartTopText?,
    val series: List<ColumnChartSeries>,
    val xAxisCategories:List<String>
)
