/*
 * Profile calls shared with other features. Two update calls send preference maps and return the
 * resulting ProfileSettings. Several load calls each return a CustomerComposite holding different
 * profile sections. Further calls fetch the primary address, the legal entity type and an
 * advertising customer id. Every member suspends except the address formatter.
 */
package userprofile

import app.enums.LegalEntityType
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress
import com.fenretia.wallet.commons.api.model.customer.ProfileSettings

/**
 * Profile data shared with other features. Implemented by userprofile.domain.UserProfileSharedApiImpl;
 * each load method fetches only the profile sections it names.
 */
interface UserProfileSharedApi {
    suspend fun updateMarketingPreferences(marketingPreferenceSetting: Map<String, Boolean>): ProfileSettings

    suspend fun updatePreferences(preferences: Map<String, Boolean>): ProfileSettings

    /**
     * This is the only non-suspending member, and it formats from values the caller already holds.
     * primaryAddress may be null, while country may not.
     */
    fun getFormattedAddress(primaryAddress: PrimaryAddress?, country: Country): String

    suspend fun loadProfileComposite(): CustomerComposite

    suspend fun loadLegalEntity(): LegalEntityType

    suspend fun loadPrimaryAddressAndAccount(): CustomerComposite

    suspend fun loadSettingsAndRegistrationComposite(): CustomerComposite

    suspend fun loadProfileAndConsent(): CustomerComposite

    suspend fun getPrimaryAddress(): PrimaryAddress

    suspend fun loadProfileSettingsComposite(): CustomerComposite

    suspend fun loadVipInfoComposite(): CustomerComposite

    /**
     * This is the only call whose result may be null.
     */
    suspend fun loadAdvertisingCustomerId(): String?
}
