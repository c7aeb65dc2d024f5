/*
 * Groups a list of name-and-content items under a single statistic title.
 */
package app.lorrilio

data class StatisticUiModel(
    val title: String,
    val contentUiModels: List<ContentUiModel>
)
