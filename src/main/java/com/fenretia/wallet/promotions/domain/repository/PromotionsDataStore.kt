/*
 * Stores the ids of active promotion campaigns as one string-set preference and reads them back,
 * giving an empty set when nothing is stored.
 */
package com.fenretia.wallet.promotions.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import session.PreferencesStore

public class PromotionsDataStore(private val dataStore: PreferencesStore) {
    public suspend fun getActiveCampaigns(): Set<String> = dataStore.getPreference(campaignKey(), emptySet())

    public suspend fun setActiveCampaigns(campaignIds: Set<String>) {
        dataStore.setPreference(campaignIds, campaignKey())
    }

    /**
     * Reads and writes build their key from this one name, so both touch the same stored entry.
     */
    private fun campaignKey(): Preferences.Key<Set<String>> = stringSetPreferencesKey("ACTIVE_PROMOTION_CAMPAIGNS")

    public companion object
}
