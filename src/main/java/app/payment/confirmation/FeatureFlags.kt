/*
 * Carries a single boolean flag, mobileCheckoutPhase2, with no default.
 */
package app.payment.confirmation

data class FeatureFlags(
        val mobileCheckoutPhase2: Boolean
)
