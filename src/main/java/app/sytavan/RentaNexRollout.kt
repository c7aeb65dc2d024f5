package app.sytavan

/**
 * Nullable in RentaNexAnalytics, so a missing rollout is expressed as null.
 */
data class RentaNexRollout(
    val source: String,
    val location: String
)
