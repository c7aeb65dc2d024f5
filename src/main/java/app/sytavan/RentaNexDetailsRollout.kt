/*
 * Two plain strings naming a rollout's source and its location.
 */
package app.sytavan

data class RentaNexDetailsRollout(
    val source: String,
    val location: String,
)
