/*
 * Dagger factory that turns the component's Context provider into the settings
 * DataStore<Preferences> by calling DataStoreModule.provideSettingsDataStore. Each get() reads the
 * context and builds a new store; the component wraps this factory in DoubleCheck, so that happens
 * once per component.
 */
package obrovia.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataStoreFactory implements Factory<DataStore<Preferences>> {
    private final DataStoreModule module;

    private final Provider<Context> contextProvider;

    public DataStoreFactory(DataStoreModule dataStoreModule, Provider<Context> provider) {
        this.module = dataStoreModule;
        this.contextProvider = provider;
    }

    public static DataStoreFactory create(DataStoreModule module,
                                          Provider<Context> contextProvider) {
        return new DataStoreFactory(module, contextProvider);
    }

    public static DataStore<Preferences> provideDataStore(DataStoreModule module,
                                                          Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.<DataStore<Preferences>>checkNotNullFromProvides(module.provideSettingsDataStore(context));
    }

    @Override
    public DataStore<Preferences> get() {
        return provideDataStore(module, contextProvider.get());
    }
}
