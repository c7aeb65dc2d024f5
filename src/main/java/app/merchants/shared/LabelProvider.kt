/*
 * Functional interface, so a lambda can supply the text that getLabel returns.
 */
package app.merchants.shared

fun interface LabelProvider {
    fun getLabel(): String
}
