/*
 * Holds one league's stages for a day; only the country may be null.
 */
package cydeto

data class LeaguePerDay(
    val leagueCountry: String?,
    val leagueId: String,
    val leagueName: String,
    val stages: List<MatchStage>
)
