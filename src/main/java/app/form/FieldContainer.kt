/*
 * Exposes a list of ValueChoice items held by an implementing container.
 */
package app.form

interface FieldContainer {
    val items: List<ValueChoice>
}
