/*
 * Groups widget items into static, active and removed lists, all kept together.
 */
package app.widget2

data class WidgetsHolder(
    val staticWidgets: List<WidgetItem>,
    val activeWidgets: List<WidgetItem>,
    val removedWidgets: List<WidgetItem>
)
