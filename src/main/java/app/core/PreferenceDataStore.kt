/*
 * Exposes a Preferences DataStore as a PreferencesStore, with reads and writes taking separate
 * paths. Every read goes through one shared flow that turns read I/O failures into empty
 * preferences. Writes and removals go through edit.
 */
package app.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import session.PreferencesStore

class PreferenceDataStore(private val dataStore: DataStore<Preferences>) : PreferencesStore {

    // Read I/O failures fall back to empty preferences; other errors propagate.
    private val preferencesFlow get() = dataStore.data.catch { exception ->
        when (exception) {
            is IOException -> emit(emptyPreferences())
            else -> throw exception
        }
    }

    /**
     * Takes only the first snapshot, so it returns the current value once instead of watching for
     * changes. A missing key or a failed read gives replacementValue.
     */
    override suspend fun <T> getPreference(key: Preferences.Key<T>, replacementValue: T): T =
        getDataFlow(key, replacementValue).first()


    override suspend fun <T> setPreference(data: T, key: Preferences.Key<T>) {
        dataStore.edit { it[key] = data }
    }

    /**
     * Returns true only when the key holds a value, so an I/O read failure reads as false.
     */
    override suspend fun <T> hasPreference(key: Preferences.Key<T>): Boolean =
        preferencesFlow.map { it[key] != null }.first()

    override suspend fun <T> removePreference(key: Preferences.Key<T>) {
        dataStore.edit { it.remove(key) }
    }

    /**
     * Emits again after each DataStore change, and a stored value always wins over
     * replacementValue.
     */
    fun <T> getDataFlow(key: Preferences.Key<T>, replacementValue: T): Flow<T> =
        preferencesFlow.map { it[key] ?: replacementValue }

}
