/*
 * One named, identified vote option; own vote, count and percent may be null.
 */
package app.betting

data class Vote(
    val myVote: Boolean?,
    val voteCount: Int?,
    val votePercent: Int?,
    val name: String,
    val id: String
)
