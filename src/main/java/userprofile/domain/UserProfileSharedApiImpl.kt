/*
 * Implements the shared user-profile API mostly by delegation to the ConsentUseCase held as
 * userProfileRepository. Preference updates pass straight through. Each load method fetches a
 * customer composite limited to its own set of profile sections. Address formatting goes to
 * AddressMapper. getPrimaryAddress is the only method that touches session storage: it serves the
 * cached customer's address, and otherwise fetches just the address section and writes it back, so
 * later calls can be answered from the session.
 */
package userprofile.domain

import app.enums.LegalEntityType
import app.profile.consent.ConsentUseCase
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress
import com.fenretia.wallet.commons.api.model.customer.ProfileSettings
import session.SessionStorage
import user.profile.UserProfileSection.*
import com.fenretia.wallet.userprofile.ui.personaldetails.AddressMapper
import userprofile.UserProfileSharedApi

internal class UserProfileSharedApiImpl(
    private val sessionStorage: SessionStorage,
    private val userProfileRepository: ConsentUseCase,
    private val multilineAddressMapper: AddressMapper,
) : UserProfileSharedApi {
    // Refreshes only the primary address of the cached customer, or caches the given composite if none is stored yet.
    private fun updateSessionComposite(
        sessionStorage: SessionStorage,
        value: CustomerComposite
    ) {
        val primaryAddress = value.primaryAddress

        // Copying matters because the composite passed in may hold only the address section, and
        // storing it whole would replace the other cached customer fields. It is stored whole only
        // when the session has no customer at all.
        sessionStorage.updateCustomer(sessionStorage.customer?.copy(
            primaryAddress = primaryAddress,
        ) ?: value)
    }

    override suspend fun updateMarketingPreferences(marketingPreferenceSetting: Map<String, Boolean>): ProfileSettings =
        userProfileRepository.updateMarketingPreferences(marketingPreferenceSetting)

    override suspend fun updatePreferences(preferences: Map<String, Boolean>): ProfileSettings =
        userProfileRepository.updateDataPreferences(preferences)

    override fun getFormattedAddress(primaryAddress: PrimaryAddress?, country: Country): String {
        return multilineAddressMapper.formatAddress(primaryAddress, country)
    }

    override suspend fun loadProfileComposite(): CustomerComposite =
        userProfileRepository.fetchCustomerComposite(parts = arrayOf(USER_PROFILE_PART_PROFILE, USER_PROFILE_PART_PRIMARY_ADDRESS, USER_PROFILE_PART_VIP_INFO))

    /**
     * Only the default account section is requested. A missing account or company yields
     * LegalEntityType.UNKNOWN rather than null.
     */
    override suspend fun loadLegalEntity(): LegalEntityType =
        userProfileRepository.fetchCustomerComposite(parts = arrayOf(USER_PROFILE_DEFAULT_ACCOUNT))
            .account?.company ?: LegalEntityType.UNKNOWN

    override suspend fun loadPrimaryAddressAndAccount(): CustomerComposite =
        userProfileRepository.fetchCustomerComposite(parts = arrayOf(USER_PROFILE_PART_PRIMARY_ADDRESS, USER_PROFILE_DEFAULT_ACCOUNT))

    /**
     * This method asks for far more sections than any other load here, twelve in all, so it is the
     * heaviest of these fetches.
     */
    override suspend fun loadSettingsAndRegistrationComposite(): CustomerComposite =
        userProfileRepository.fetchCustomerComposite(
            parts = arrayOf(
                USER_PROFILE_PART_PROFILE_SETTINGS,
                USER_PROFILE_PART_PRIMARY_ADDRESS,
                USER_PROFILE_PART_CUSTOMER_TRN_TYPE,
                USER_PROFILE_PART_LITE_REGISTRATION,
                USER_PROFILE_SCHEDULED_SEND_CRYPTO,
                USER_PROFILE_SCHEDULED_SEND_MONEY,
                USER_PROFILE_SCHEDULED_SEND_MONEY_TO_MOBILE_NUMBER,
                USER_PROFILE_COLLECT_NATIONALITY,
                USER_PROFILE_PART_IS_FROM_NON_GAMING_COUNTRY,
                USER_PROFILE_PART_CUSTOMER_CONSENT,
                USER_PROFILE_PART_ADVERTISING_CUSTOMER_ID,
                AUTO_TOP_UP
            )
        )

    override suspend fun loadProfileAndConsent(): CustomerComposite =
        userProfileRepository.fetchCustomerComposite(
            parts = arrayOf(
                USER_PROFILE_PART_PROFILE,
                USER_PROFILE_PART_PRIMARY_ADDRESS,
                USER_PROFILE_PART_CUSTOMER_CONSENT
            )
        )

    override suspend fun getPrimaryAddress(): PrimaryAddress {
        // The fetch also runs when a customer is cached but its primaryAddress is null, which
        // refreshes the session copy.
        val address = sessionStorage.customer?.primaryAddress ?: run {
            val customerComposite = userProfileRepository.fetchCustomerComposite(
                parts = arrayOf(USER_PROFILE_PART_PRIMARY_ADDRESS)
            )

            updateSessionComposite(sessionStorage, customerComposite)
            customerComposite.primaryAddress
        }

        // Callers never receive null. When neither the cache nor the fetch yields an address, a
        // default-constructed PrimaryAddress is returned.
        return address ?: PrimaryAddress()
    }

    override suspend fun loadProfileSettingsComposite(): CustomerComposite =
        userProfileRepository.fetchCustomerComposite(parts = arrayOf(USER_PROFILE_PART_PROFILE_SETTINGS))

    override suspend fun loadVipInfoComposite(): CustomerComposite =
        userProfileRepository.fetchCustomerComposite(parts = arrayOf(USER_PROFILE_PART_VIP_INFO))

    /**
     * The result is null when the fetched composite carries no advertising id. Unlike
     * getPrimaryAddress, nothing here is written back to the session.
     */
    override suspend fun loadAdvertisingCustomerId(): String? =
        userProfileRepository.fetchCustomerComposite(parts = arrayOf(USER_PROFILE_PART_ADVERTISING_CUSTOMER_ID)).advertisingCustomerId
}
