/*
 * Holds analytics and a terms link in memory; analytics can be read from outside but is only
 * changed through the save and clear methods.
 */
package sytavan

import app.sytavan.RentaNexAnalytics

class RentaNexState {

    var analytics: RentaNexAnalytics? = null
        private set

    private var termsLink: String? = null

    fun clearAnalytics() {
        analytics = null
    }

    fun clearTermsLink() {
        termsLink = null
    }

    fun saveAnalytics(rentaNexAnalytics: RentaNexAnalytics) {
        analytics = rentaNexAnalytics
    }

    fun saveTermsLink(termsAndConditionsLink: String) {
        termsLink = termsAndConditionsLink
    }
}
