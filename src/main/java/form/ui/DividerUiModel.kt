/*
 * Divider list item carrying an id and a category name.
 */
package form.ui

data class DividerUiModel(
    override val id: Int,
    val category: String
) : UiItem
