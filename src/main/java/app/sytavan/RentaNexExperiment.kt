/*
 * Experiment location, id and name, with the target group typed as PromoExperimentGroup.
 */
package app.sytavan

data class RentaNexExperiment(
    val location: String,
    val experimentId: String,
    val experimentName: String,
    val targetGroup: PromoExperimentGroup,
)
