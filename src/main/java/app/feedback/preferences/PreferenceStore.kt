/*
 * Abstracts typed preference reads that fall back to a given value, together with typed writes.
 */
package app.feedback.preferences

import androidx.datastore.preferences.core.Preferences

interface PreferenceStore {
    suspend fun <T> getOrDefault(key: Preferences.Key<T>, replacementValue: T): T

    suspend fun <T> putPreference(data: T, key: Preferences.Key<T>)
}
