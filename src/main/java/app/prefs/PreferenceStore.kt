/*
 * Declares suspending, key-typed preference access: read with or without a default, save, and
 * remove.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences

interface PreferenceStore {
    suspend fun <T> getOrDefault(key: Preferences.Key<T>, defaultValue: T): T
    suspend fun <T> get(key: Preferences.Key<T>): T?
    suspend fun <T> remove(key: Preferences.Key<T>)
    suspend fun <T> save(key: Preferences.Key<T>, value: T)
}
