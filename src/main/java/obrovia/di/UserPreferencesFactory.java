/*
 * Dagger factory that wraps the settings DataStore<Preferences> into a PreferenceStore through
 * DataStoreModule.provideSettingsStore. In the component it sits between DataStoreFactory and
 * ObroViaDataStoreFactory. Both it and its DataStore input are DoubleCheck-scoped, so one store
 * and one wrapper exist per component.
 */
package obrovia.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserPreferencesFactory implements Factory<PreferenceStore> {
    private final DataStoreModule module;

    private final Provider<DataStore<Preferences>> dataStoreProvider;

    public UserPreferencesFactory(DataStoreModule dataStoreModule,
                                  Provider<DataStore<Preferences>> provider) {
        this.module = dataStoreModule;
        this.dataStoreProvider = provider;
    }

    public static UserPreferencesFactory create(DataStoreModule module,
                                                Provider<DataStore<Preferences>> dataStoreProvider) {
        return new UserPreferencesFactory(module, dataStoreProvider);
    }

    public static PreferenceStore provideUserPreferences(DataStoreModule module,
                                                         DataStore<Preferences> dataStore) {
        return Preconditions.<PreferenceStore>checkNotNullFromProvides(module.provideSettingsStore(dataStore));
    }

    @Override
    public PreferenceStore get() {
        // A null wrapper from the module throws NullPointerException before reaching
        // ObroViaDataStoreFactory.
        return provideUserPreferences(module, dataStoreProvider.get());
    }
}
