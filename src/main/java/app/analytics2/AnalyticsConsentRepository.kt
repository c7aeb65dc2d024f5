/*
 * Wraps the analytics consent API: create posts the user's choice and returns the consent flag
 * from the server's response, and getConsent returns the stored consent response unchanged.
 */
package app.analytics2

import analytics.api.AnalyticsConsentApi
import com.fenretia.wallet.belvolio.data.network.model.AnalyticsConsentRequest
import com.fenretia.wallet.belvolio.data.network.model.AnalyticsConsentResponse

internal class AnalyticsConsentRepository(
    private val analyticsConsentService: AnalyticsConsentApi
) {

    suspend fun create(isConsentGiven: Boolean): Boolean =
        analyticsConsentService.postAnalyticsConsent(
            AnalyticsConsentRequest(
                consentGiven = isConsentGiven
            )
        ).consentGiven

    suspend fun getConsent(): AnalyticsConsentResponse = analyticsConsentService.getAnalyticsConsent()
}
