/*
 * Statuses a PredictionFilter keys on: ALL plus the same four names as PredictionOutcome.
 */
package app.betting

enum class PredictionStatus {
    ALL,
    GUESSED,
    MISSED,
    PENDING,
    UNKNOWN
}
