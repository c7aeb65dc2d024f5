/*
 * Submits a prediction vote for a fixture through the repository, then records a usage event for
 * it, and returns the selection the repository gave back.
 */
package app.elsato.interactor

import app.betting.VotingSelection
import app.matchdetails.MatchDetailsUiModel
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import elsato.ElsaToRepository

class SubmitVoteInteractor(
    private val elsaToRepository: ElsaToRepository,
    private val usageEventInteractor: ElsaToUsageEventInteractor
) {

    suspend operator fun invoke(
        fixtureId: String,
        voteOption: String,
        market: String,
        source: SportContentSource,
        matchDetailsUiModel: MatchDetailsUiModel
    ): VotingSelection {
        // The vote is sent before tracking, so if submitVoteV2 throws, no usage event is recorded
        // and the exception reaches the caller.
        val result = elsaToRepository.submitVoteV2(fixtureId, voteOption, market)
        usageEventInteractor.trackPredictionVote(source, voteOption, matchDetailsUiModel)
        return result
    }
}
