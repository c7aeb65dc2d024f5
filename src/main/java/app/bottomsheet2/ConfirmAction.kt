/*
 * Immutable value with one flag, hasText, which its equality compares.
 */
package app.bottomsheet2

data class ConfirmAction(
    val hasText: Boolean
)
