/*
 * Builds VoteOptions from a vote-options response by reusing the general match-data mapper for the
 * match info and a category mapper for each voting category.
 */
package app.elsato.mapper

import app.betting.VoteOptions
import elsato.match.mapping.MatchDataMapper
import com.fenretia.wallet.elsato.data.network.model.common.MatchDataResponse
import com.fenretia.wallet.elsato.data.network.model.common.VoteOptionsResponse

class VoteOptionsResponseMapper(
    private val matchDataResponseMapper: MatchDataMapper,
    private val votingOptionsResponseMapper: VotingCategoriesResponseMapper,
) {
    fun mapVoteOptions(voteOptionsResponse: VoteOptionsResponse): VoteOptions =
        VoteOptions(
            matchInfo = matchDataResponseMapper.map(with(voteOptionsResponse) {
                // The response is wrapped in a MatchDataResponse that carries only its matchInfo,
                // with votes and odds set to null, so MatchDataMapper maps the match info alone.
                MatchDataResponse(
                    matchInfo = matchInfo,
                    votes = null,
                    odds = null,
                )
            }),
            matchViewUrl = voteOptionsResponse.matchViewUrl,
            oddsViewUrl = voteOptionsResponse.oddsViewUrl,
            categories = voteOptionsResponse.categories.map(votingOptionsResponseMapper::mapVotingCategories)
        )
}
