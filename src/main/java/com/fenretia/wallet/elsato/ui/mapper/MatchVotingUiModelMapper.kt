/*
 * Maps optional match info to a voting UI model: complete home, draw and away counts give a
 * counted state that is always visible, and anything else gives a placeholder shown only for
 * future matches with vote data. Labels prefix "1", "X" or "2" to a suffix from the private vote
 * formatters.
 */
package com.fenretia.wallet.elsato.ui.mapper

import android.content.res.Resources
import g60.MatchVotingUiModel
import h40.StringResIds
import pd.MatchVotingState
import app.betting.MatchInfo
import x40.MatchPhase
import x40.MatchVotes
import x40.Vote

class MatchVotingUiModelMapper(private val resources: Resources) {

    fun map(matchInfo: MatchInfo?): MatchVotingUiModel {
        val votes = matchInfo?.votes
        // One missing count sends the whole result to the placeholder branch.
        val hasVotes = votes?.away?.count != null &&
            votes.draw?.count != null &&
            votes.home?.count != null
        val isFuture = matchInfo?.status?.phase == MatchPhase.FUTURE
        // Example: a future match lacking only the away count shows the placeholder, while a
        // finished one hides it.
        val shouldShowVoting = isFuture && votes != null

        return if (hasVotes) {
            MatchVotingUiModel(
                votingState = mapVotes(votes = votes),
                isVotingVisible = true
            )
        } else {
            MatchVotingUiModel(
                votingState = createDefaultVotes(),
                isVotingVisible = shouldShowVoting
            )
        }
    }

    private fun createDefaultVotes(): MatchVotingState.Content = MatchVotingState.Content.Placeholder(
        title = resources.getString(StringResIds.matches_your_voting_title),
        home = "1",
        draw = "X",
        away = "2"
    )

    /**
     * Missing votes or counts yield bare prefixes and zero counts.
     */
    fun mapVotes(votes: MatchVotes?): MatchVotingState.Content = MatchVotingState.Content.Counted(
        title = resources.getString(StringResIds.matches_voting_results_title),
        home = "1" + votes?.home.formatVote(),
        draw = "X" + votes?.draw.formatVote(),
        away = "2" + votes?.away.formatVote(),
        homeCount = votes?.home?.count ?: 0,
        drawCount = votes?.draw?.count ?: 0,
        awayCount = votes?.away?.count ?: 0
    )

    /**
     * Example: voteCount 12 with isUserVote true gives " (12 - " plus the win text plus ")", and
     * with false gives " (12)".
     */
    private fun Vote?.formatVote(): String {
        val voteCount = this?.voteCount
        return if (this != null && voteCount != null) {
            formatVoteWithCount(this, voteCount.toInt())
        } else {
            formatWinnerLabel(this)
        }
    }

    private fun formatVoteWithCount(vote: Vote, voteCount: Int): String {
        val winnerSuffix = if (vote.isUserVote == true) {
            " - ${resources.getString(StringResIds.vote_you_win)}"
        } else {
            ""
        }
        return " ($voteCount$winnerSuffix)"
    }

    /**
     * Without a voteCount, the win text stands alone in parentheses, or nothing is added.
     */
    private fun formatWinnerLabel(vote: Vote?): String {
        return if (vote?.isUserVote == true) {
            " (${resources.getString(StringResIds.vote_you_win)})"
        } else {
            ""
        }
    }

    companion object
}
