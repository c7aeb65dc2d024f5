/*
 * Derives exchange eligibility from the stored session customer's profile settings.
 */
package app.exchange

import session.SessionStorage

class ExchangeEligibilityResolver(
    private val sessionStorage: SessionStorage
) {

    fun isExchangeEligible(): Boolean {
        // A null anywhere along the chain, such as no customer in the session, counts as not
        // eligible.
        return sessionStorage.customer?.profileSettings?.enableCurrencyExchangeOnMobile == true
    }
}
