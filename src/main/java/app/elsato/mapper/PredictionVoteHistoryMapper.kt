/*
 * Converts an optional vote-history response into a PredictionVoteHistory that always exists, even
 * when the response is missing.
 */
package app.elsato.mapper

import app.betting.PredictionVoteHistory
import com.fenretia.wallet.elsato.data.network.model.jalratra.PredictionVoteHistoryResponse

class PredictionVoteHistoryMapper(
    private val outcomeResponseMapper: OutcomeResponseMapper,
) {
    /**
     * With a null response, value falls back to its empty form and the outcome becomes UNKNOWN
     * through OutcomeResponseMapper.
     */
    fun mapVoteHistory(votesHistoryResponse: PredictionVoteHistoryResponse?): PredictionVoteHistory {
        return PredictionVoteHistory(
            value = votesHistoryResponse?.value.orEmpty(),
            outcome = outcomeResponseMapper.mapOutcome(votesHistoryResponse?.outcome),
        )
    }
}
