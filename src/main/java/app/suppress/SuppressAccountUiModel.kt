/*
 * Immutable pair of title and description strings, compared by value.
 */
package app.suppress

data class SuppressAccountUiModel(
    val title: String,
    val description: String,
)
