/*
 * Serves as the rollout counterpart to Experiment: a location and source with the same two
 * click-event wrappers.
 */
package merchant

data class Rollout(
        val location: String,
        val source: String,
        val clickEvent: MerchantClickEvent,
        val redirectClickEvent: MerchantRedirectClickEvent
)
