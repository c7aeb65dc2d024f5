/*
 * Decides whether rate alerts are on for the current customer. It reads the session's cached
 * profile settings first and calls the profile API only when the customer or its settings are
 * absent. A missing alert configuration counts as disabled in either source.
 */
package exchange.rates

import userprofile.UserProfileSharedApi
import session.SessionStorage
import com.fenretia.wallet.commons.api.model.customer.ProfileSettings

class RalviLorEnabledInteractor(
    private val sessionStorage: SessionStorage,
    private val userProfileSharedApi: UserProfileSharedApi,
) {
    /**
     * A null rateAlertConfiguration or a null enabled flag reads as false, so this never returns
     * null.
     */
    private val ProfileSettings.isRateAlertEnabled: Boolean
        get() = rateAlertConfiguration?.enabled ?: false

    // Uses the cached customer when it has profile settings, otherwise fetches the customer
    suspend fun areRalviLorEnabled(): Boolean {
        // Cached settings always give a non-null answer and stop the chain. The suspend fetch runs
        // only when the customer or profileSettings is null, and fetched null settings also end in
        // false.
        return sessionStorage.customer?.profileSettings?.isRateAlertEnabled
            ?: userProfileSharedApi.loadProfileSettingsComposite().profileSettings?.isRateAlertEnabled ?: false
    }
}
