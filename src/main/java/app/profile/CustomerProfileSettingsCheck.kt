/*
 * Answers the analytics consent question from the customer held in session storage.
 */
package app.profile

import app.analytics.events.ConsentProvider
import session.SessionStorage

class CustomerProfileSettingsCheck(
    private val sessionStorage: SessionStorage
) : ConsentProvider {

    override fun isConsentGranted(): Boolean {
        val customer = sessionStorage.customer
        // A missing customer, missing profile settings or null flag all count as consent not
        // granted.
        return customer?.profileSettings?.isMobileDataUsageConsentAnalytics ?: false
    }

}
