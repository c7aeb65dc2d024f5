/*
 * Builds domain match predictions from two response shapes by handing status, contestants and vote
 * history to injected mappers, and for the newer shape also the voting market. Each list element
 * is mapped on its own and in order, so the output list keeps the input's order and length.
 */
package app.elsato.mapper

import app.betting.MatchPrediction
import app.betting.MatchPrediction2
import com.fenretia.wallet.elsato.data.network.model.jalratra.PredictionMatchNewResponse
import com.fenretia.wallet.elsato.data.network.model.jalratra.PredictionMatchResponse

class PredictionMatchResponseMapper(
    private val matchStatusResponseMapper: MatchStatusMapper,
    private val contestantResponseMapper: ContestantMapper,
    private val predictionVoteHistoryMapper: PredictionVoteHistoryMapper,
    private val votingMarketResponseMapper: VotingMarketResponseMapper,
) {
    /**
     * A null list gives an empty list rather than null, so callers never need a null check on the
     * result.
     */
    fun mapPredictionMatches(matchPredictionListResponse: List<PredictionMatchResponse>?): List<MatchPrediction> =
        matchPredictionListResponse?.map { responsePrediction ->
            MatchPrediction(
                matchId = responsePrediction.fixtureUuid,
                status = matchStatusResponseMapper.map(responsePrediction.status),
                homeContestant = contestantResponseMapper.map(responsePrediction.home),
                awayContestant = contestantResponseMapper.map(responsePrediction.away),
                vote = predictionVoteHistoryMapper.mapVoteHistory(responsePrediction.vote),
            )
        }.orEmpty()

    /**
     * Unlike mapPredictionMatches, this list is non-null, contestants sit under a nested
     * contestants object, and winner is passed through unchanged.
     */
    fun mapNewPredictionMatches(matchPredictionListResponse: List<PredictionMatchNewResponse>): List<MatchPrediction2> =
        matchPredictionListResponse.map { responsePrediction ->
            MatchPrediction2(
                id = responsePrediction.fixtureUuid,
                status = matchStatusResponseMapper.map(responsePrediction.status),
                home = contestantResponseMapper.map(responsePrediction.contestants.home),
                away = contestantResponseMapper.map(responsePrediction.contestants.away),
                voteHistory = predictionVoteHistoryMapper.mapVoteHistory(responsePrediction.vote),
                votingMarket = votingMarketResponseMapper.mapVotingMarket(responsePrediction.voting),
                winner = responsePrediction.winner
            )
        }
}
