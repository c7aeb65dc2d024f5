/*
 * Stores and reads the user's theme as an int preference through the injected PreferencesStore,
 * under the USER_THEME key.
 */
package com.fenretia.wallet.userprofile.domain

import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import session.PreferencesStore

class UserProfileDataStore(private val dataStore: PreferencesStore) {

    suspend fun getTheme(): Int = dataStore.getPreference(USER_THEME, -1)

    /**
     * setPreference takes the value before the key, the reverse of getPreference's argument order.
     */
    suspend fun setTheme(theme: Int) {
        dataStore.setPreference(theme, USER_THEME)
    }

    companion object {
        @VisibleForTesting
        val USER_THEME: Preferences.Key<Int> = intPreferencesKey("user_theme")
    }
}
