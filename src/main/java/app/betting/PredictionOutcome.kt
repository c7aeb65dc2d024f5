/*
 * Outcome of a single vote, kept in PredictionVoteHistory and parcelled by name.
 */
package app.betting

enum class PredictionOutcome {
    GUESSED,
    MISSED,
    PENDING,
    UNKNOWN
}
