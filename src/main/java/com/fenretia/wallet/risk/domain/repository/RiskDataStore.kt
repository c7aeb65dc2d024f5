/*
 * Keeps two string values, a bank account (instrument) id and a verification id, in a shared
 * preferences store under fixed keys, so they outlive a single screen or call. Each value has its
 * own save, read and clear method, and the methods are independent of each other.
 */
package com.fenretia.wallet.risk.domain.repository

import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import session.PreferencesStore

class RiskDataStore internal constructor(private val dataStore: PreferencesStore) {

    suspend fun saveInstrumentId(bankAccountId: String) {
        dataStore.setPreference(bankAccountId, INSTRUMENT_ID_SALT_EDGE)
    }

    suspend fun saveVerificationId(verificationId: String) {
        dataStore.setPreference(verificationId, VERIFICATION_ID_SALT_EDGE)
    }

    suspend fun getInstrumentId(): String? {
        // A missing key yields the given default rather than a stored id, so callers should treat
        // that default as "nothing saved".
        return dataStore.getPreference(INSTRUMENT_ID_SALT_EDGE, "")
    }

    suspend fun getVerificationId(): String? {
        return dataStore.getPreference(VERIFICATION_ID_SALT_EDGE, "")
    }

    suspend fun clearInstrumentId() {
        // Removing the key makes later reads fall back to the default again.
        dataStore.removePreference(INSTRUMENT_ID_SALT_EDGE)
    }

    suspend fun clearVerificationId() {
        dataStore.removePreference(VERIFICATION_ID_SALT_EDGE)
    }

    companion object {
        @VisibleForTesting
        val INSTRUMENT_ID_SALT_EDGE: Preferences.Key<String> = stringPreferencesKey("INSTRUMENT_ID_SALT_EDGE")
        @VisibleForTesting
        val VERIFICATION_ID_SALT_EDGE: Preferences.Key<String> = stringPreferencesKey("VERIFICATION_ID_SALT_EDGE")
    }
}
