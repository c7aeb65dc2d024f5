/*
 * Declares generic suspending get, set, existence-check and remove calls keyed by DataStore
 * Preferences.Key. Reads take a fallback value of the key's type.
 */
package session

import androidx.datastore.preferences.core.Preferences

interface PreferencesStore {
    suspend fun <T> getPreference(key: Preferences.Key<T>, replacementValue: T): T
    suspend fun <T> setPreference(data: T, key: Preferences.Key<T>)
    suspend fun <T> hasPreference(key: Preferences.Key<T>): Boolean
    suspend fun <T> removePreference(key: Preferences.Key<T>)
}
