/*
 * Progress display texts plus percentageProgress, an Int that this class does not range-check.
 */
package app.sytavan

data class RentaNexProgress(
    val title: String,
    val subtitle: String,
    val description: String,
    val percentageProgress: Int,
    val timeLeft: String
)
