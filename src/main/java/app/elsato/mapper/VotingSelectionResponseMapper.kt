/*
 * Maps a voting selection response into a VotingSelection made of its market, its options and its
 * total vote count. mapMarket repeats VotingMarketResponseMapper's rules, so a change to one
 * leaves the two out of step.
 */
package app.elsato.mapper

import app.betting.Vote
import app.betting.VotingMarket
import app.betting.VotingSelection
import com.fenretia.wallet.elsato.data.network.model.common.VotingMarketResponse
import com.fenretia.wallet.elsato.data.network.model.common.VotingResponse
import com.fenretia.wallet.elsato.data.network.model.common.VotingSelectionResponse

class VotingSelectionResponseMapper {

    private fun mapMarket(voteMarket: VotingMarketResponse): VotingMarket =
        VotingMarket(
            value = voteMarket.market.orEmpty(),
            title = voteMarket.title.orEmpty(),
            subtitle = voteMarket.subtitle,
        )

    /**
     * Every vote field is copied unchanged, including myVote, voteCount and votePercent, so no
     * count or percentage is recomputed here.
     */
    private fun mapVoting(votingResponse: VotingResponse): Vote =
        Vote(
            myVote = votingResponse.myVote,
            voteCount = votingResponse.voteCount,
            votePercent = votingResponse.votePercent,
            name = votingResponse.name,
            id = votingResponse.id,
        )

    fun mapVotingSelection(votingSelectionResponse: VotingSelectionResponse): VotingSelection =
        with(votingSelectionResponse) {
            // The options keep the response order, and totalVotes is taken from the response
            // rather than summed from the option counts.
            VotingSelection(
                votingMarket = mapMarket(votingMarket),
                options = options.map(::mapVoting),
                totalVotes = totalVotes,
            )
        }
}
