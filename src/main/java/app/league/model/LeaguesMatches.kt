/*
 * Groups rounds of matches with a round count, current match id, refresh flag and view URL.
 */
package app.league.model

data class LeaguesMatches(
    val currentMatchId: String?,
    val roundsCount: Int,
    val rounds: List<Round>,
    val isRefreshing: Boolean,
    val matchViewUrl: String
)
