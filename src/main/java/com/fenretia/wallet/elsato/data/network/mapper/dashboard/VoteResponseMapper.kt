/*
 * Maps a votes response into a VotingSelection built from its voting market and a fixed list of
 * three picks. Each pick copies the home, draw or away vote fields, and the market fields fall
 * back to defaults when absent.
 */
package com.fenretia.wallet.elsato.data.network.mapper.dashboard

import app.betting.Vote
import app.betting.VotingMarket
import app.betting.VotingSelection

import com.fenretia.wallet.elsato.data.network.model.common.VotesResponse
import com.fenretia.wallet.elsato.data.network.model.common.VotingMarketResponse

class VoteResponseMapper {

    /**
     * Returns null only when the response itself is null.
     */
    fun map(voteResponse: VotesResponse?): VotingSelection? =
        voteResponse?.mapVotesSummary()

    /**
     * totalVotes is always an empty string here, whatever the response holds.
     */
    private fun VotesResponse.mapVotesSummary() = VotingSelection(
        votingMarket = this.market.mapVotingMarket(),
        options = this.mapVotePicks(),
        totalVotes = ""
    )

    /**
     * Always produces three votes in the order home, draw, away. A missing side still gets a Vote,
     * with null myVote, percent and count. The draw pick uses id X but name x, while home and away
     * use 1 and 2 for both.
     */
    private fun VotesResponse.mapVotePicks() = listOf(
        Vote(
            myVote = this.homeVotes?.myVote,
            votePercent = this.homeVotes?.votePercent,
            voteCount = this.homeVotes?.voteCount,
            id = HOME_TYPE_PICK,
            name = HOME_TYPE_PICK
        ),
        Vote(
            myVote = this.drawVotes?.myVote,
            votePercent = this.drawVotes?.votePercent,
            voteCount = this.drawVotes?.voteCount,
            id = DRAW_TYPE_PICK,
            name = DRAW_TYPE_PICK_PAST_TEXT
        ),
        Vote(
            myVote = this.awayVotes?.myVote,
            votePercent = this.awayVotes?.votePercent,
            voteCount = this.awayVotes?.voteCount,
            id = AWAY_TYPE_PICK,
            name = AWAY_TYPE_PICK
        )
    )

    /**
     * A null market response gives an empty value and title and a null subtitle.
     */
    private fun VotingMarketResponse?.mapVotingMarket() = VotingMarket(
        value = this?.market.orEmpty(),
        title = this?.title.orEmpty(),
        subtitle = this?.subtitle
    )

    companion object {
        private const val HOME_TYPE_PICK = "1"
        private const val AWAY_TYPE_PICK = "2"
        private const val DRAW_TYPE_PICK_PAST_TEXT = "x"
        private const val DRAW_TYPE_PICK = "X"
    }
}
