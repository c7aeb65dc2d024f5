/*
 * Titled group of name-value statistic rows shown for a league.
 */
package app.league.model

data class LeagueInfoStat(
    val title: String,
    val content: List<LeagueInfoStatContent>
)
