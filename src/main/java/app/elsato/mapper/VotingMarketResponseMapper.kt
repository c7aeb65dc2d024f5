/*
 * Converts a VotingMarketResponse into a VotingMarket: market becomes value, a missing market or
 * title falls back to empty, and subtitle is copied as it is.
 */
package app.elsato.mapper

import app.betting.VotingMarket
import com.fenretia.wallet.elsato.data.network.model.common.VotingMarketResponse

class VotingMarketResponseMapper {
    fun mapVotingMarket(voteMarkedResponse: VotingMarketResponse): VotingMarket =
        VotingMarket(
            value = voteMarkedResponse.market.orEmpty(),
            title = voteMarkedResponse.title.orEmpty(),
            subtitle = voteMarkedResponse.subtitle,
        )
}
