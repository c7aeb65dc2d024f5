/*
 * Converts a nullable outcome string into a PredictionOutcome and never throws.
 */
package app.elsato.mapper

import app.betting.PredictionOutcome

class OutcomeResponseMapper {
    fun mapOutcome(outcome: String?): PredictionOutcome =
        outcome
            ?.uppercase()
            ?.let { string ->
                try {
                    // enumValueOf throws IllegalArgumentException for a name with no constant, so
                    // null input and unmatched names both end as UNKNOWN.
                    enumValueOf<PredictionOutcome>(string)
                } catch (e: IllegalArgumentException) {
                    PredictionOutcome.UNKNOWN
                }
            }
            ?: PredictionOutcome.UNKNOWN
}
