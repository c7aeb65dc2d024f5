/*
 * Keeps three boolean consent settings (performance, analytics and targeting) in a
 * PreferencesStore, each with a setter, a remover and two kinds of reader. The is* methods ask the
 * store's hasPreference about the key, while the fetch* methods read the key's value with false as
 * the default. createDataPrefsConfig combines the three fetch* results into a DataPrefsConfig.
 */
package com.fenretia.wallet.activation.domain.repository

import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.consent.prefs.DataPrefsConfig
import session.PreferencesStore

class ActivationDataStore(private val dataStore: PreferencesStore) {
    companion object {
        @VisibleForTesting
        val PREF_PERFORMANCE_KEY = booleanPreferencesKey("pref_performance_key")
        @VisibleForTesting
        val PREF_ANALYTICS_KEY = booleanPreferencesKey("pref_analytics_key")
        @VisibleForTesting
        val PREF_TARGETING_KEY = booleanPreferencesKey("pref_targeting_key")
    }

    /**
     * Uses hasPreference rather than getPreference, so the result comes from a different store
     * call than fetchPerformanceFlag makes for the same key.
     */
    suspend fun isPerformanceEnabled() : Boolean = dataStore.hasPreference(PREF_PERFORMANCE_KEY)

    suspend fun isAnalyticsEnabled() : Boolean = dataStore.hasPreference(PREF_ANALYTICS_KEY)

    suspend fun isTargetingEnabled() : Boolean = dataStore.hasPreference(PREF_TARGETING_KEY)

    suspend fun setPerformanceEnabled(isEnabled : Boolean) { dataStore.setPreference(isEnabled, PREF_PERFORMANCE_KEY) }

    suspend fun setAnalyticsEnabled(isEnabled : Boolean) { dataStore.setPreference(isEnabled, PREF_ANALYTICS_KEY) }

    suspend fun setTargetingEnabled(isEnabled : Boolean) { dataStore.setPreference(isEnabled, PREF_TARGETING_KEY) }

    /**
     * Removes the key instead of writing false; after this, fetchPerformanceFlag reads with its
     * false default.
     */
    suspend fun clearPerformance() { dataStore.removePreference(PREF_PERFORMANCE_KEY) }

    suspend fun clearAnalytics() { dataStore.removePreference(PREF_ANALYTICS_KEY) }

    suspend fun clearTargeting() { dataStore.removePreference(PREF_TARGETING_KEY) }

    /**
     * Reads the three flags one after another in the calling coroutine and maps them by position
     * onto the performance, analytics and targeting fields of the config.
     */
    suspend fun createDataPrefsConfig(): DataPrefsConfig {
        val performanceEnabled = fetchPerformanceFlag()
        val analyticsEnabled = fetchAnalyticsFlag()
        val targetingEnabled = fetchTargetingFlag()
        return DataPrefsConfig(
                mobileDataUsageConsentPerformance = performanceEnabled,
                mobileDataUsageConsentAnalytics = analyticsEnabled,
                mobileDataUsageConsentTargeting = targetingEnabled
        )
    }

    suspend fun fetchPerformanceFlag(): Boolean = dataStore.getPreference(PREF_PERFORMANCE_KEY, false)
    suspend fun fetchAnalyticsFlag(): Boolean = dataStore.getPreference(PREF_ANALYTICS_KEY, false)
    suspend fun fetchTargetingFlag(): Boolean = dataStore.getPreference(PREF_TARGETING_KEY, false)

}
