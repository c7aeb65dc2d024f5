package elsato.matches

/**
 * Both ids are non-null, matching getCydeTo, which requires a tournamentId.
 */
data class MatchesPageParams(
    val leagueId: String,
    val tournamentId: String,
)
