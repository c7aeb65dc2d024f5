/*
 * Turns a vote history entry into an outcome indicator: the vote value is uppercased, so "home"
 * becomes "HOME", and the outcome is mapped by OutcomeUiMapper.
 */
package app.predictions.ui

import app.betting.PredictionVoteHistory
import app.matchdetails.OutcomeIndicator

class VoteHistoryUiMapper(private val outcomeUiMapper: OutcomeUiMapper) {

    fun toVoteHistoryUi(predictionVoteHistory: PredictionVoteHistory): OutcomeIndicator {
        return OutcomeIndicator(
            value = predictionVoteHistory.value.uppercase(),
            outcomeState = outcomeUiMapper.toUiOutcome(predictionVoteHistory.outcome),
        )
    }
}
