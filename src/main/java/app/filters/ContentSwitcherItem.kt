package app.filters

/**
 * One segment of a ContentSwitcherView (a calendar day, a filter, a tab): id identifies it (read
 * as itemId by the adapter and the presenters), text is its label, isSelected highlights it and
 * hasIndicator shows the small dot (e.g. a day that has matches).
 */
data class ContentSwitcherItem(
    val id: String,
    val text: String,
    val isSelected: Boolean,
    val hasIndicator: Boolean = false,
) {
    val itemId: String
        get() = id
}
