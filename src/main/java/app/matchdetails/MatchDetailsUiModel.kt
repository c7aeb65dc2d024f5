/*
 * Holds everything one match row displays. outcomeIndicator and matchWinner default to null, which
 * means no indicator and no highlighted name.
 */
package app.matchdetails

public data class MatchDetailsUiModel(
    val eventId: String,
    val status: MatchStatus,
    val time: String,
    val statusText: String,
    val homeTeamInfo: TeamInfo,
    val awayTeamInfo: TeamInfo,
    val hasResult: Boolean,
    val outcomeIndicator: OutcomeIndicator? = null,
    val matchWinner: Side? = null

)
