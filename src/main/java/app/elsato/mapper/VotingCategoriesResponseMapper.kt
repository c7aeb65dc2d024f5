/*
 * Maps one voting category response into a VotingOption, handing each vote entry to
 * VotingSelectionResponseMapper.
 */
package app.elsato.mapper

import app.betting.VotingOption
import com.fenretia.wallet.elsato.data.network.model.common.VotingCategoriesResponse

class VotingCategoriesResponseMapper(
    private val votingSelectionResponseMapper: VotingSelectionResponseMapper,
) {

    /**
     * A missing category falls back to empty, and the votes keep the response order.
     */
    fun mapVotingCategories(votingCategoriesResponse: VotingCategoriesResponse): VotingOption =
        with(votingCategoriesResponse) {
            VotingOption(
                category = category.orEmpty(),
                votes = votes.map(votingSelectionResponseMapper::mapVotingSelection),
            )
        }

}
