/*
 * Holds two display texts and two integer resource ids, compared by value.
 */
package app.resilience

data class ResilienceExperienceCard(
    val titleText: String,
    val messageText: String,
    val actionTextResId: Int,
    val imageResId: Int
)
