/*
 * Sealed root of form list items, so every implementer must sit in this package and module.
 */
package form.ui

sealed interface UiItem {
    val id: Int
}
