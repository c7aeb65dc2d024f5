/*
 * Dagger factory that builds the ObroViaDataStore by passing a PreferenceStore and a
 * MapJsonConverter to DataStoreModule.provideObroViaDataStore. Both inputs come from providers
 * read inside get(), so nothing is resolved until the first request. The component feeds it from
 * the settings DataStore through UserPreferencesFactory, and from Moshi through the map adapter.
 */
package obrovia.di;

import com.fenretia.wallet.obrovia.domain.repository.ObroViaDataStore;

import app.prefs.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.errors.MapJsonConverter;

/**
 * Builds the ObroViaDataStore from a PreferenceStore and a MapJsonConverter. The field
 * apiProvider holds the converter provider. The component scopes this binding, so both inputs are
 * fetched only once.
 */
public final class ObroViaDataStoreFactory implements Factory<ObroViaDataStore> {
    private final DataStoreModule module;

    private final Provider<PreferenceStore> userPreferencesProvider;

    private final Provider<MapJsonConverter> apiProvider;

    public ObroViaDataStoreFactory(DataStoreModule dataStoreModule,
                                         Provider<PreferenceStore> provider,
                                         Provider<MapJsonConverter> provider2) {
        this.module = dataStoreModule;
        this.userPreferencesProvider = provider;
        this.apiProvider = provider2;
    }

    public static ObroViaDataStoreFactory create(
            DataStoreModule module, Provider<PreferenceStore> userPreferencesProvider,
            Provider<MapJsonConverter> apiProvider) {
        return new ObroViaDataStoreFactory(module, userPreferencesProvider, apiProvider);
    }

    public static ObroViaDataStore provideDataStore(DataStoreModule module,
                                                          PreferenceStore preferenceStore,
                                                          MapJsonConverter api) {
        return Preconditions.<ObroViaDataStore>checkNotNullFromProvides(module.provideObroViaDataStore(preferenceStore, api));
    }

    @Override
    public ObroViaDataStore get() {
        // The preference store is read first, then the converter. In the component the
        // PreferenceStore is scoped while the MapJsonConverter is not, so this single scoped call
        // builds the only converter it ever receives, over the shared map adapter.
        return provideDataStore(module, userPreferencesProvider.get(),
                apiProvider.get());
    }
}
