/*
 * One round's standings: the round name and its team rows.
 */
package app.league.model

data class LeagueStanding(
    val roundName: String,
    val standingItems: List<LeagueStandingInfo>
)
