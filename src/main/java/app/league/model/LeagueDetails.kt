/*
 * Pairs a league's content with its list of tournament info entries.
 */
package app.league.model

data class LeagueDetails(
    val content: LeagueContent,
    val tournamentInfoList: List<LeagueTournamentInfo>
)
