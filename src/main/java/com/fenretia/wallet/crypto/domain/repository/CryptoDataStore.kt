/*
 * Persists crypto UI settings in a PreferencesStore: the selected chart period, stored as its
 * range string, and a setup-complete flag kept separately for each customer id.
 */
package com.fenretia.wallet.crypto.domain.repository

import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.crypto.repository.ChartPeriod
import session.PreferencesStore

class CryptoDataStore(
    private val dataStore: PreferencesStore
) {

    /**
     * The key is the prefix plus the id, so customer 42 gives "IS_CUSTOMER_SETUP_COMPLETE42".
     */
    private fun customerSetupCompleteKey(customerId: Long) =
        booleanPreferencesKey("$IS_CUSTOMER_SETUP_COMPLETE$customerId")

    /**
     * Returns the stored range string, not a ChartPeriod, and ChartPeriod.DAY.range when nothing
     * is saved.
     */
    suspend fun loadChartPeriod(): String {
        return dataStore.getPreference(CRYPTO_CHART_PERIOD, ChartPeriod.DAY.range)
    }

    /**
     * Returns false for any customer whose flag was never saved.
     */
    suspend fun isCustomerSetupComplete(customerId: Long): Boolean {
        return dataStore.getPreference(
            key = customerSetupCompleteKey(customerId),
            replacementValue = false
        )
    }

    suspend fun saveChartPeriod(cryptoChartPeriod: ChartPeriod) {
        // setPreference takes the value first and the key second.
        dataStore.setPreference(cryptoChartPeriod.range, CRYPTO_CHART_PERIOD)
    }

    suspend fun saveCustomerSetupComplete(customerId: Long, isCustomerSetupComplete: Boolean) {
        dataStore.setPreference(isCustomerSetupComplete, customerSetupCompleteKey(customerId))
    }

    companion object {
        @VisibleForTesting
        val CRYPTO_CHART_PERIOD = stringPreferencesKey("CRYPTO_CHART_PERIOD")

        @VisibleForTesting
        private const val IS_CUSTOMER_SETUP_COMPLETE = "IS_CUSTOMER_SETUP_COMPLETE"
    }
}
