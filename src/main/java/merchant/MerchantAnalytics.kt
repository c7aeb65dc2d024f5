/*
 * Groups the analytics context for a merchant list; either the experiment or the rollout may be
 * null.
 */
package merchant

data class MerchantAnalytics(
    val experiment: Experiment?,
    val rollout: Rollout?
)
