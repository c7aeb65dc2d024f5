/*
 * Keeps only the items whose selected id equals the given one. A null id returns the list
 * unchanged, and no match gives an empty list.
 */
package app.money.format

/**
 * Handles filtering logic for selected items
 */
class ItemSelectionFilter {

    fun <T> filterBySelectedId(
        items: List<T>,
        selectedCurrencyId: String?,
        selector: (T) -> String
    ): List<T> {
        return selectedCurrencyId?.let { currencyId ->
            items.filter { selector(it) == currencyId }
        } ?: items
    }
}
