/*
 * Groups items, analytics and a nullable progress; highlightItemIndex is a plain Int that this
 * class never checks against the size of items.
 */
package app.sytavan

data class RentaNex(
    val title: String,
    val description: String,
    val highlightItemIndex: Int,
    val items: List<RentaNexItem>,
    val learnMoreInfoExtended: RentaNexLearnMoreInfo,
    val analytics: RentaNexAnalytics,
    val progress: RentaNexProgress?
)
