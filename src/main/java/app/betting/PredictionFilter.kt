/*
 * One filter keyed by a PredictionStatus, with its text and selection flag.
 */
package app.betting

data class PredictionFilter(
    val id: PredictionStatus,
    val text: String,
    val isSelected: Boolean
)
