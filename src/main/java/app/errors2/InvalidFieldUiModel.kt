/*
 * Holds a field identifier paired with the error text shown for it.
 */
package app.errors2

data class InvalidFieldUiModel(val field: String, val displayError: String)
