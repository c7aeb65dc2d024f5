/*
 * Implements PreferenceStore over a DataStore of Preferences. Reads map the data flow to a single
 * key and return the replacement value when that key is absent or the read failed with an
 * IOException. Writes go through DataStore edit.
 */
package app.feedback.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.edit
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PreferenceStoreImpl(
    private val dataStore: DataStore<Preferences>
) : PreferenceStore {

    private fun preferencesFlow(): Flow<Preferences> {
        // An IOException becomes an empty snapshot so readers get their defaults, while any other
        // error is rethrown to the collector.
        return dataStore.data.catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
    }

    override suspend fun <T> getOrDefault(key: Preferences.Key<T>, replacementValue: T): T {
        // first takes the current snapshot and then cancels collection, so the call returns a
        // single value.
        return getDataFlow(key, replacementValue).first()
    }

    override suspend fun <T> putPreference(data: T, key: Preferences.Key<T>) {
        dataStore.edit {
            it[key] = data
        }
    }

    fun <T> getDataFlow(
        key: Preferences.Key<T>,
        replacementValue: T
    ): Flow<T> {
        return preferencesFlow().map {
            it[key] ?: replacementValue
        }
    }
}
