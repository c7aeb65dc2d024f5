/*
 * Tracks per match id whether a vote went through, so a vote proceeds at most once per id.
 */
package app.matches

import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView

class MatchVoteTracker {

    private val votedIds = mutableMapOf<String, Boolean>()

    fun markVoted(
        state: MatchVotingView.VotingViewState,
        id: String
    ): Boolean {
        // True only for a MatchState whose id is absent or false; the id is then marked true, so a
        // second call returns false.
        val shouldAcquireLock = state is MatchVotingView.VotingViewState.MatchState
            && votedIds[id] != true

        if (shouldAcquireLock) {
            votedIds[id] = true
        }

        return shouldAcquireLock
    }

    /**
     * Ids not in the new set are dropped, which clears their voted flag.
     */
    fun syncIds(newIds: Set<String>) {
        // Prevents collection from growing unbounded
        votedIds.keys.retainAll(newIds)

        // mark new ids as false (not voted)
        newIds.forEach { id -> votedIds.putIfAbsent(id, false) }
    }
}
