/*
 * Persists small pieces of sign-up state in a key-value PreferenceStore: registration and redirect
 * ids, three boolean preferences, a prefill map stored as JSON text, and a started-from value. Ids
 * and flags use plain get, set and clear wrappers. Prefill data and the started-from value are
 * read through pop methods that remove the stored entry, so each saved value is consumed once.
 */
package com.fenretia.wallet.obrovia.domain.repository

import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.prefs.PreferenceStore
import network.errors.MapJsonConverter

open class ObroViaDataStore(
    private val dataStore: PreferenceStore,
    private val stringMapJsonConverter: MapJsonConverter,
) {
    open suspend fun getRegistrationId(): String? = dataStore.get(REGISTRATION_ID_KEY)

    suspend fun setRegistrationId(registrationId: String) {
        dataStore.save(REGISTRATION_ID_KEY, registrationId)
    }

    suspend fun clearRegistrationId() {
        dataStore.remove(REGISTRATION_ID_KEY)
    }

    suspend fun getRedirectId(): String? = dataStore.get(REDIRECT_ID_KEY)

    suspend fun setRedirectId(redirectId: String) {
        dataStore.save(REDIRECT_ID_KEY, redirectId)
    }

    suspend fun clearRedirectId() {
        dataStore.remove(REDIRECT_ID_KEY)
    }

    /**
     * Each flag reads false until its setter has saved a value, so an unset preference behaves the
     * same as an explicit false.
     */
    suspend fun getPrefAnalyticsEnabled(): Boolean =
        dataStore.getOrDefault(PREF_ANALYTICS_KEY, false)

    suspend fun getPrefPerformanceEnabled(): Boolean =
        dataStore.getOrDefault(PREF_PERFORMANCE_KEY, false)

    suspend fun getPrefTargetingEnabled(): Boolean =
        dataStore.getOrDefault(PREF_TARGETING_KEY, false)

    suspend fun setPrefAnalyticsEnabled(isEnabled: Boolean) {
        dataStore.save(PREF_ANALYTICS_KEY, isEnabled)
    }

    suspend fun setPrefPerformanceEnabled(isEnabled: Boolean) {
        dataStore.save(PREF_PERFORMANCE_KEY, isEnabled)
    }

    suspend fun setPrefTargetingEnabled(isEnabled: Boolean) {
        dataStore.save(PREF_TARGETING_KEY, isEnabled)
    }

    /**
     * The whole map is stored as one string, so a later call replaces the earlier map instead of
     * merging with it.
     */
    suspend fun setPrefillData(variablesToValues: Map<String, String>) {
        dataStore.save(PREFILL_DATA_KEY, stringMapJsonConverter.serializeMap(variablesToValues))
    }

    /**
     * When nothing is saved, this returns an empty map without touching the store. Otherwise the
     * entry is removed before parsing, so a second pop returns empty even if parsing the first one
     * throws.
     */
    suspend fun popPrefillData(): Map<String, String> {
        val prefillDataString = dataStore.get(PREFILL_DATA_KEY) ?: return emptyMap()
        dataStore.remove(PREFILL_DATA_KEY)

        return stringMapJsonConverter.parseMap(prefillDataString)
    }

    suspend fun setStartedFrom(startedFrom: String) {
        dataStore.save(STARTED_FROM_KEY, startedFrom)
    }

    /**
     * Unlike popPrefillData, the remove runs even when nothing is stored, and the value read
     * beforehand is returned, so an immediate second call yields null.
     */
    suspend fun popStartedFrom(): String? {
        val startedFrom = dataStore.get(STARTED_FROM_KEY)
        dataStore.remove(STARTED_FROM_KEY)
        return startedFrom
    }

    companion object {
        /**
         * The key names are the identifiers data is saved under, so renaming one leaves values
         * stored under the old name unreadable.
         */
        @VisibleForTesting
        val REGISTRATION_ID_KEY = stringPreferencesKey("registration_id_key")
        @VisibleForTesting
        val PREFILL_DATA_KEY = stringPreferencesKey("prefill_data_key")
        @VisibleForTesting
        val STARTED_FROM_KEY = stringPreferencesKey("started_from_key")
        @VisibleForTesting
        val PREF_PERFORMANCE_KEY = booleanPreferencesKey("pref_performance_key")
        @VisibleForTesting
        val PREF_ANALYTICS_KEY = booleanPreferencesKey("pref_analytics_key")
        @VisibleForTesting
        val PREF_TARGETING_KEY = booleanPreferencesKey("pref_targeting_key")
        @VisibleForTesting
        val REDIRECT_ID_KEY = stringPreferencesKey("redirect_id_key")
    }
}
