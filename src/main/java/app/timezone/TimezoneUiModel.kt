/*
 * Holds one timezone row's display text and expanded state, collapsed by default.
 */
package app.timezone

data class TimezoneUiModel(
    val title: String,
    val description: String,
    val isExpanded: Boolean = false
)
