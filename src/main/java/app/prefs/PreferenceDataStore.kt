/*
 * Implements PreferenceStore over a DataStore of Preferences. Reads start from preferencesFlow,
 * which turns an IOException into an empty snapshot, then pass through a small Flow wrapper that
 * maps each snapshot to the value under one key. get and getOrDefault take only the first value of
 * that flow, while save and remove each run their own edit transaction.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.edit
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * DataStore simple storage.
 * This functions almost in the same way as a SharedPreference instance.
 */
class PreferenceDataStore(
    private val dataStore: DataStore<Preferences>
): PreferenceStore {

    /**
     * The getter builds a new catch-wrapped flow on each access, and any error other than an
     * IOException is rethrown to the caller.
     */
    private val preferencesFlow: Flow<Preferences>
        get() = dataStore.data
            .catch {
                if (it is IOException) {
                    // A read failure therefore looks like every key being absent, so get returns
                    // null and getOrDefault returns its default.
                    emit(emptyPreferences())
                } else throw it
            }

    private class GetFlow<T>(private val flow: Flow<Preferences>, val key: Preferences.Key<T>) : Flow<T?> {
        /** Map a [FlowCollector] [Preferences], to a [FlowCollector] [T?] */
        private class GetFlowCollector<T>(
            private val collector: FlowCollector<T?>,
            private val key: Preferences.Key<T>
        ) : FlowCollector<Preferences> {
            /**
             * value[key] is null when the key is absent.
             */
            override suspend fun emit(value: Preferences) = collector.emit(value[key])
        }
        override suspend fun collect(collector: FlowCollector<T?>) {
            flow.collect(GetFlowCollector(collector, key))
        }
    }

    private class GetOrDefaultFlow<T>(
        private val flow: Flow<Preferences>,
        val key: Preferences.Key<T>,
        val defaultValue: T
    ) : Flow<T> {
        /** Map a [FlowCollector] [Preferences], to a [FlowCollector] [T] with possible default value */
        private class GetOrDefaultCollector<T>(
            private val collector: FlowCollector<T>,
            private val key: Preferences.Key<T>,
            private val defaultValue: T
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // The default is used only when the key is missing: with no stored value and a
                // default of 5, 5 is emitted, but a stored 0 is emitted as 0.
                val storedValue = value[key] ?: defaultValue
                collector.emit(storedValue)
            }
        }
        override suspend fun collect(collector: FlowCollector<T>) {
            flow.collect(GetOrDefaultCollector(collector, key, defaultValue))
        }
    }

    /**
     * first() stops collecting after the first snapshot, so this returns the current value rather
     * than following later updates.
     */
    override suspend fun <T> getOrDefault(key: Preferences.Key<T>, defaultValue: T): T =
        GetOrDefaultFlow(preferencesFlow, key, defaultValue).first()

    override suspend fun <T> get(key: Preferences.Key<T>): T? =
        GetFlow(preferencesFlow, key).first()


    override suspend fun <T> remove(key: Preferences.Key<T>) {
        // The change is applied inside one edit transaction, which suspends until it is written.
        dataStore.edit {
            it.remove(key)
        }
    }

    override suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        dataStore.edit {
            it[key] = value
        }
    }

}
