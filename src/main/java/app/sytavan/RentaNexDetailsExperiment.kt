package app.sytavan

/**
 * Unlike RentaNexExperiment, targetGroup here is a plain String, not PromoExperimentGroup.
 */
data class RentaNexDetailsExperiment(
    val location: String,
    val id: String,
    val name: String,
    val targetGroup: String,
)
