/*
 * Splits a stage's matches into live and other lists, lazily caching their concatenation and id
 * set.
 */
package cydeto

import app.betting.MatchInfo

data class MatchStage(
    val name: String,
    val liveMatches: List<MatchInfo>,
    val otherMatches: List<MatchInfo>
) {
    private val allMatches: List<MatchInfo> by lazy(::computeAllMatches)

    val matchIds: Set<String> by lazy(::computeMatchIds)

    /**
     * Matches with the same id in either list collapse to one entry.
     */
    private fun computeMatchIds() = allMatches.map(MatchInfo::id).toSet()

    private fun computeAllMatches() = liveMatches + otherMatches

    fun getMatches(isLive: Boolean) = if (isLive) liveMatches else allMatches
}
