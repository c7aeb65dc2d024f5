/*
 * Single-method callback, so callers can pass a Kotlin lambda.
 */
package navigation

fun interface NavigationAction {
    fun execute()
}
