/*
 * Exposes exchange eligibility as a FeatureToggle by passing every isEnabled call to the resolver.
 */
package app.exchange

import exchange.FeatureToggle

class ExchangeEligibilityCheckerImpl(
    private val exchangeEligibilityResolver: ExchangeEligibilityResolver
) : FeatureToggle {

    override fun isEnabled(): Boolean = exchangeEligibilityResolver.isExchangeEligible()
}
