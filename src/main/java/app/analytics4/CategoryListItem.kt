/*
 * List rows: a single header, a single footer, or a category wrapping its UI model.
 */
package app.analytics4

sealed class CategoryListItem {

    data object Header : CategoryListItem()

    data object Footer : CategoryListItem()

    data class Category(
        val model: AnalyticsCategoryUiModel
    ) : CategoryListItem()

}
