/*
 * Lists the orders by which a list can be sorted.
 */
package app.model4

enum class SortOption {
    DEFAULT,
    NAME,
    CHANGE,
    CHANGE_FIAT,
    CHANGE_CRYPTO,
    RECENTLY_ADDED
}
