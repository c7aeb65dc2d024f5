/*
 * List row that carries only a title string, as a ListItemUiModel subtype.
 */
package ui.model3

data class HeaderUiModel(val title: String) : ListItemUiModel()
