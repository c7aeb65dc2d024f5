/*
 * Builds MatchDetailsUiModel rows for predicted matches from two domain shapes: MatchPrediction,
 * and MatchPrediction2 under the alias MatchPredictionWithResult, which also carries a winner.
 * Both paths pass status, contestants and vote to the injected mappers. Both derive hasResult from
 * the two scores, and only the result variant sets matchWinner.
 */
package app.predictions.ui

import app.betting.MatchPrediction
import app.betting.MatchPrediction2 as MatchPredictionWithResult
import app.matchdetails.MatchDetailsUiModel
import app.matchdetails.Side
import elsato.ui.mapper.ContestantUiMapper
import elsato.ui.mapper.MatchStatusUiMapper

class MatchPredictionUiMapper(
    private val matchContestantUiMapper: ContestantUiMapper,
    private val matchDetailsStatusMapper: MatchStatusUiMapper,
    private val voteHistoryUiMapper: VoteHistoryUiMapper,
) {

    /**
     * Only the exact uppercase strings HOME and AWAY map to a side; any other value, including
     * null or lowercase text, gives null.
     */
    private fun parseWinner(winner: String?): Side? = when (winner) {
        "HOME" -> Side.HOME
        "AWAY" -> Side.AWAY
        else -> null
    }

    /**
     * A result counts only when both sides have a score, so home 1 with away null gives false.
     */
    private fun hasBothScores(matchPrediction: MatchPrediction): Boolean =
        matchPrediction.homeContestant.score != null && matchPrediction.awayContestant.score != null

    private fun hasBothScoresWithResult(matchPrediction: MatchPredictionWithResult): Boolean =
        matchPrediction.home.score != null && matchPrediction.away.score != null


    fun toPredictionUi(matchPrediction: MatchPrediction): MatchDetailsUiModel {
        return matchPrediction.let {
            // A missing status text becomes an empty string; winner keeps the model's default
            // here.
            MatchDetailsUiModel(
                eventId = it.matchId,
                status = matchDetailsStatusMapper.toUiModel(it.status.timeStatus),
                time = it.status.top,
                statusText = it.status.bottom.orEmpty(),
                homeTeamInfo = matchContestantUiMapper.toUiModel(it.homeContestant),
                awayTeamInfo = matchContestantUiMapper.toUiModel(it.awayContestant),
                hasResult = hasBothScores(it),
                outcomeIndicator = voteHistoryUiMapper.toVoteHistoryUi(it.vote),
            )
        }
    }

    /**
     * Follows the same steps as toPredictionUi but reads the id, home, away and voteHistory
     * fields. It also sets matchWinner from the winner string.
     */
    fun toPredictionWithResultUi(matchPrediction: MatchPredictionWithResult): MatchDetailsUiModel {
        return matchPrediction.let {
            MatchDetailsUiModel(
                eventId = it.id,
                status = matchDetailsStatusMapper.toUiModel(it.status.timeStatus),
                time = it.status.top,
                statusText = it.status.bottom.orEmpty(),
                homeTeamInfo = matchContestantUiMapper.toUiModel(it.home),
                awayTeamInfo = matchContestantUiMapper.toUiModel(it.away),
                hasResult = hasBothScoresWithResult(it),
                outcomeIndicator = voteHistoryUiMapper.toVoteHistoryUi(it.voteHistory),
                matchWinner = parseWinner(it.winner)
            )
        }
    }
}
