/*
 * One page of match predictions with its filters, a per-filter total and a more-matches flag.
 */
package app.betting

data class VotesHistory(
    val filters: List<PredictionFilter>,
    val matches: List<MatchPrediction>,
    val hasMoreMatches: Boolean,
    val totalVotesByFilter: Int,
    val matchUrl: String,
    val currentPage: Int
)
