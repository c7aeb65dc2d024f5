/*
 * Holds one experiment placement: its location and ids, the assigned variant, and separate click
 * and redirect-click event wrappers.
 */
package merchant

data class Experiment(
        val location: String,
        val experimentId: String,
        val experimentName: String,
        val variant: Variant,
        val clickEvent: MerchantClickEvent,
        val redirectClickEvent: MerchantRedirectClickEvent
)
