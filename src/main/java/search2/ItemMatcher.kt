/*
 * Checks, ignoring case, whether an option's title or its subtitle (when not null) contains the
 * query, so an empty query matches every option.
 */
package search2

import searchmodels.PickerOptionUiModel

internal object ItemMatcher {

    fun matches(item: PickerOptionUiModel, query: String): Boolean {
        return item.subtitle?.contains(query, ignoreCase = true) == true ||
                item.title.contains(query, ignoreCase = true)
    }
}
