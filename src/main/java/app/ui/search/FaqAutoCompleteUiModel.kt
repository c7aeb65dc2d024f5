/*
 * Holds one FAQ autocomplete suggestion: its id, shown title and tracking click code.
 */
package app.ui.search

data class FaqAutoCompleteUiModel(
    val id: String,
    val title: String,
    val trackingClickCode: String
)
