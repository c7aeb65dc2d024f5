/*
 * Carries a section's title, its text content and whether it is expanded.
 */
package app.lorrilio

data class LeagueSectionUiModel(
    val isExpanded: Boolean,
    val title: String,
    val content: String
)
