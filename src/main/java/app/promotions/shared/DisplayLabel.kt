/*
 * A title and subtitle pair for promotion display.
 */
package app.promotions.shared

interface DisplayLabel {
    val title: String
    val subtitle: String
}
