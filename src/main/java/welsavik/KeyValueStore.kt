/*
 * Reads a string value by key using index syntax; may yield null.
 */
package welsavik

fun interface KeyValueStore {
    operator fun get(key: String): String?
}
