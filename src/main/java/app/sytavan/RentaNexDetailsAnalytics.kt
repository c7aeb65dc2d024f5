/*
 * Pairs a required click event with experiment and rollout data, both nullable.
 */
package app.sytavan

data class RentaNexDetailsAnalytics(
    val clickActionButtonEvent: RentaNexDetailsClickActionButtonEvent,
    val experiment: RentaNexDetailsExperiment?,
    val rollout: RentaNexDetailsRollout?,
)
