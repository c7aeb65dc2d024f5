/*
 * Pairs the enabled widget items and the disabled widget items as one value.
 */
package app.dashboard.domain

data class EditWidgetsUiModel(
    val enabledWidgetsList: List<WidgetItemUiModel>,
    val disabledWidgetsList: List<WidgetItemUiModel>,
)
