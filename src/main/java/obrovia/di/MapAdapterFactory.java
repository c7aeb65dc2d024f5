/*
 * Provides the Map<String, String> JSON adapter binding. The constructor stores the NetworkModule
 * and a Moshi provider. Each get() resolves Moshi and passes both to provideMapAdapter.
 */
package obrovia.di;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the string map JSON adapter through module.provideMapJsonAdapter from the shared Moshi.
 */
public final class MapAdapterFactory implements Factory<JsonAdapter<Map<String, String>>> {
    private final NetworkModule module;

    private final Provider<Moshi> moshiProvider;

    public MapAdapterFactory(NetworkModule networkModule,
                                Provider<Moshi> provider) {
        this.module = networkModule;
        this.moshiProvider = provider;
    }

    public static MapAdapterFactory create(NetworkModule module,
                                              Provider<Moshi> moshiProvider) {
        return new MapAdapterFactory(module, moshiProvider);
    }

    /**
     * Usable without a provider when a Moshi instance is already at hand. A null result from
     * provideMapJsonAdapter throws a NullPointerException instead of reaching the adapter's users.
     */
    public static JsonAdapter<Map<String, String>> provideMapAdapter(NetworkModule module, Moshi moshi) {
        return Preconditions.<JsonAdapter<Map<String, String>>>checkNotNullFromProvides(module.provideMapJsonAdapter(moshi));
    }

    @Override
    public JsonAdapter<Map<String, String>> get() {
        return provideMapAdapter(module, moshiProvider.get());
    }
}
