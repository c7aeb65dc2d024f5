/*
 * Requires learn-more analytics; experiment and rollout may each be null.
 */
package app.sytavan

data class RentaNexAnalytics(
    val learnMore: RentaNexAnalyticsLearnMore,
    val experiment: RentaNexExperiment?,
    val rollout: RentaNexRollout?
)
