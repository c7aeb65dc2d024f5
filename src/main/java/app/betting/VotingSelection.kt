/*
 * Plain value holder that ties a market to its vote options and a nullable total kept as a string.
 */
package app.betting

data class VotingSelection(
    val votingMarket: VotingMarket,
    val options: List<Vote>,
    val totalVotes: String?
)
