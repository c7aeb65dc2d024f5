/*
 * Suspending repository contract for marketing preferences, exposing a settings key and title for
 * display.
 */
package profile

import com.fenretia.wallet.commons.api.model.customer.ProfileSettings
import app.marketing.preferences.MarketingItem

interface MarketingPreferencesRepository {
    val settingsKey: String
    val settingsTitle: String
    /**
     * Returns nullable ProfileSettings, so callers must handle a null result.
     */
    suspend fun updateMarketingPreferences(marketingPreferenceSettings: Map<String, Boolean>): ProfileSettings?
    suspend fun buildPreferenceItems(profileSettings: ProfileSettings): List<MarketingItem>?
    suspend fun setMarketingTargeted(isMarketingTargeted: Boolean): MarketingItem?
}
