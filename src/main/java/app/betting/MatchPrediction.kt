/*
 * Bundles a match's id, status, contestants and the prediction vote history.
 */
package app.betting

data class MatchPrediction(
    val matchId: String,
    val status: MatchStatus,
    val homeContestant: MatchContestant,
    val awayContestant: MatchContestant,
    val vote: PredictionVoteHistory
)
