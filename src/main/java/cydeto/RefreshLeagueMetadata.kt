/*
 * Pairs a league id with its refreshed stage data.
 */
package cydeto

data class RefreshLeagueMetadata(
    val leagueId: String,
    val stages: List<RefreshStage>
)
