/*
 * Implements the marketing preferences repository by forwarding preference updates to the user
 * profile API and building marketing items from the marketing repository's UI models. Each of
 * those models is converted through toMarketingItem.
 */
package com.fenretia.wallet.privacysettings.ui.marketingpreferences

import com.fenretia.wallet.commons.api.model.customer.ProfileSettings
import com.fenretia.wallet.privacysettings.domain.repository.MarketingRepository
import app.marketing.preferences.MarketingItem
import profile.MarketingPreferencesRepository
import userprofile.UserProfileSharedApi

internal class MarketingPreferencesSharedApiImpl(
    private val userProfileSharedApi: UserProfileSharedApi,
    private val marketingRepository: MarketingRepository
) : MarketingPreferencesRepository {

    override suspend fun updateMarketingPreferences(marketingPreferenceSettings: Map<String, Boolean>): ProfileSettings {
        return userProfileSharedApi.updateMarketingPreferences(marketingPreferenceSettings)
    }

    override suspend fun buildPreferenceItems(profileSettings: ProfileSettings): List<MarketingItem> {
        // Each UI model from the repository becomes one MarketingItem, in the same order; an empty
        // result gives an empty list.
        return marketingRepository.getLoyaltyEnrollmentMarketingItems(profileSettings).map { toMarketingItem(it) }
    }

    override suspend fun setMarketingTargeted(isMarketingTargeted: Boolean): MarketingItem {
        return toMarketingItem(marketingRepository.getLoyaltyEnrollmentMarketingTargetedItem(isMarketingTargeted))
    }

    /**
     * Fixed string constants exposed through the interface; nothing in this class reads them.
     */
    override val settingsKey: String = "marketingThirdParty"

    override val settingsTitle: String = "marketingTargeted"
}
