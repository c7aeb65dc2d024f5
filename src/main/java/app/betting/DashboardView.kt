/*
 * Groups two date strings with an optional Offer and two optional MatchInfo values.
 */
package app.betting

data class DashboardView(
    val displayDate: String,
    val date: String,
    val offer: Offer?,
    val matchOne: MatchInfo?,
    val matchTwo: MatchInfo?
)
