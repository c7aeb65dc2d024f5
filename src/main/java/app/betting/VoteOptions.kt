/*
 * Voting options for one match, with its match and odds view URLs.
 */
package app.betting

data class VoteOptions(
    val matchInfo: MatchInfo,
    val matchViewUrl: String,
    val oddsViewUrl: String,
    val categories: List<VotingOption>
)
