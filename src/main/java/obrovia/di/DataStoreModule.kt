/*
 * Dagger module that builds the settings storage chain: a file-backed Preferences DataStore,
 * wrapped in a PreferenceStore, which backs ObroViaDataStore together with a MapJsonConverter. All
 * three are Singleton-scoped, so a component shares one instance of each.
 */
package obrovia.di

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.prefs.PreferenceDataStore
import app.prefs.PreferenceStore
import network.errors.MapJsonConverter
import com.fenretia.wallet.obrovia.domain.repository.ObroViaDataStore
import coroutines.DispatcherProvider
import coroutines.JobFactory
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
class DataStoreModule {

    @Provides
    @Singleton
    fun provideObroViaDataStore(
        dataStore: PreferenceStore,
        stringMapJsonConverter: MapJsonConverter
    ): ObroViaDataStore =
        ObroViaDataStore(dataStore, stringMapJsonConverter)

    @Provides
    @Singleton
    fun provideSettingsDataStore(appContext: Context): DataStore<Preferences> {
        // DataStore rejects two active instances on the same file in one process, which is why
        // this provider stays Singleton-scoped.
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { it.createEmptyPreferences() }
            ),
            scope = CoroutineScope(DispatcherProvider.dispatcher() + JobFactory.createJob()),
            produceFile = { getSettingsFile(appContext) }
        )
    }

    @Provides
    @Singleton
    fun provideSettingsStore(dataStore: DataStore<Preferences>): PreferenceStore {
        return PreferenceDataStore(dataStore)
    }

    /**
     * Ignores the exception and returns empty preferences, so a corrupt file is replaced and its
     * stored settings are lost instead of reads failing.
     */
    private fun CorruptionException.createEmptyPreferences(): Preferences {
        return emptyPreferences()
    }

    /**
     * The file name is the app's package name plus a fixed suffix, so each app using this code
     * gets its own settings file.
     */
    private fun getSettingsFile(context: Context): File {
        return context.preferencesDataStoreFile(
            "${context.packageName}_usu_settings"
        )
    }
}
