/*
 * Returns the element at index 1, or null when the list has fewer than two elements.
 */
package app.matches

fun <T> List<T>.secondOrNull(): T? {
    return if (size > 1) this[1] else null
}
