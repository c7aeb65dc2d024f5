/*
 * Wraps a single action string; Experiment and Rollout each hold one for clicks.
 */
package merchant

data class MerchantClickEvent(
    val action: String
)
