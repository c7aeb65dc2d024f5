/*
 * Stores three per-customer sets of dashboard widget names (active, removed and static) in a
 * preferences store, each under a string-set key made from a fixed prefix and the customer id.
 * Every getter passes a fallback set to the store: the companion defaults for active and static
 * widgets, and an empty set for removed widgets. The clear methods remove a customer's key for one
 * set and leave the other two sets alone.
 */
package com.fenretia.wallet.dashboard.domain.repository

import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.stringSetPreferencesKey
import session.PreferencesStore

class WidgetsDataStoreV2(
    private val dataStore: PreferencesStore
) {

    /**
     * The id is appended with no separator, so customer 42 uses the key "ACTIVE_WIDGETS42"; each
     * customer's sets are stored under separate keys.
     */
    private fun activeWidgetsKey(customerId: Long) = stringSetPreferencesKey("ACTIVE_WIDGETS" + customerId)
    private fun removedWidgetsKey(customerId: Long) = stringSetPreferencesKey("REMOVED_WIDGETS" + customerId)
    private fun staticWidgetsKey(customerId: Long) = stringSetPreferencesKey("STATIC_WIDGETS" + customerId)

    suspend fun clearActiveWidgets(customerId: Long) {
        dataStore.removePreference(activeWidgetsKey(customerId))
    }

    suspend fun clearRemovedWidgets(customerId: Long) {
        dataStore.removePreference(removedWidgetsKey(customerId))
    }

    suspend fun clearStaticWidgets(customerId: Long) {
        dataStore.removePreference(staticWidgetsKey(customerId))
    }

    /**
     * When nothing is stored, defaultActiveWidgets is the value passed to the store as the
     * fallback.
     */
    suspend fun getActiveWidgets(customerId: Long): Set<String> =
        dataStore.getPreference(activeWidgetsKey(customerId), defaultActiveWidgets)


    suspend fun getRemovedWidgets(customerId: Long): Set<String> =
        dataStore.getPreference(removedWidgetsKey(customerId), emptySet())


    suspend fun getStaticWidgets(customerId: Long): Set<String> =
        dataStore.getPreference(staticWidgetsKey(customerId), defaultStaticWidgets)


    /**
     * setPreference takes the value first and the key second, the reverse of getPreference.
     */
    suspend fun setActiveWidgets(widgetNames: Set<String>, customerId: Long) {
        dataStore.setPreference(
            widgetNames,
            activeWidgetsKey(customerId)
        )
    }

    suspend fun setRemovedWidgets(widgetNames: Set<String>, customerId: Long) {
        dataStore.setPreference(
            widgetNames,
            removedWidgetsKey(customerId)
        )
    }

    suspend fun setStaticWidgets(widgetNames: Set<String>, customerId: Long) {
        dataStore.setPreference(
            widgetNames,
            staticWidgetsKey(customerId)
        )
    }



    companion object {
        /**
         * This is public so that tests can compare the stored results against the same default
         * sets.
         */
        @VisibleForTesting
        val defaultActiveWidgets: Set<String> = setOf("TRN_HISTORY", "SPORTS_CORNER")

        @VisibleForTesting
        val defaultStaticWidgets: Set<String> = setOf("KYC", "REQUEST_MONEY", "PROMO_CARDS")
    }
}
