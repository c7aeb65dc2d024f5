/*
 * Holds a widget's title and a subtitle that callers may leave out.
 */
package app.dashboard.domain

data class WidgetItemUiModel(
    val title: String,
    val subtitle: String = "",
)
