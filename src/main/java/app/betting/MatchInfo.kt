/*
 * Joins one match's status, both contestants, optional winner, votes and mutable odds.
 */
package app.betting

data class MatchInfo(
    val id: String,
    val matchStatus: MatchStatus,
    val homeMatchContestant: MatchContestant,
    val awayMatchContestant: MatchContestant,
    val winner: VoteOption?,
    val votes: VotingSelection?,
    var odds: CalriRia?
)
