/*
 * Groups the leagues listed under a single date string.
 */
package app.betting

data class LeagueForDay(
    val date: String,
    val leagues: List<League>
)
