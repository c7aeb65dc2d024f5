/*
 * Maps a domain prediction outcome to the visual outcome state; pending and unknown outcomes both
 * show as pending, so an unknown outcome never appears correct or wrong.
 */
package app.predictions.ui

import app.betting.PredictionOutcome
import app.matchdetails.OutcomeState

class OutcomeUiMapper() {

    fun toUiOutcome(predictionOutcome: PredictionOutcome): OutcomeState {
        return when (predictionOutcome) {
            PredictionOutcome.GUESSED -> OutcomeState.CORRECT
            PredictionOutcome.MISSED -> OutcomeState.WRONG
            PredictionOutcome.PENDING,
            PredictionOutcome.UNKNOWN -> OutcomeState.PENDING

        }
    }
}
