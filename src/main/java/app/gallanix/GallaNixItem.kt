/*
 * Closed row types for a list: headers, name-value items and dividers.
 */
package app.gallanix

sealed class GallaNixItem {
    data class Header(val title: String) : GallaNixItem()
    data class Item(val name: String, val value: String) : GallaNixItem()
    data object Divider : GallaNixItem()
}
