/*
 * Passes profile and consent requests straight through to UserProfileService and returns its
 * results unchanged; the only conversion is turning UserProfileSection entries into their values
 * for the fetch.
 */
package app.profile.consent

import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.commons.api.model.customer.ProfileSettings
import profileservice.UserProfileService
import user.profile.UserProfileSection

class ConsentUseCase(private val userProfileService: UserProfileService) {
    suspend fun fetchCustomerComposite(parts: Array<UserProfileSection>): CustomerComposite {
        // Each section is reduced to its value and spread as varargs, so an empty array passes no
        // sections at all.
        return userProfileService.fetchCustomerComposite(*parts.map { it.value }.toTypedArray())
    }

    suspend fun updateMarketingPreferences(marketingPreferenceSetting: Map<String, Boolean>): ProfileSettings =
        userProfileService.updateMarketingPreferences(marketingPreferenceSetting)

    suspend fun updateDataPreferences(dataPreferenceMap: Map<String, Boolean>): ProfileSettings =
        userProfileService.updateDataPreferences(dataPreferenceMap)

    suspend fun acknowledgeConsent(customerWalletConsentType: String) {
        userProfileService.acknowledgeConsent(customerWalletConsentType)
    }
}
