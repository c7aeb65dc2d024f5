/*
 * Dagger factory that builds a Moshi instance by handing the builder from adapterFactoryProvider
 * to NetworkModule.buildMoshi. Each get() fetches a fresh builder first.
 */
package obrovia.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MoshiProvider implements Factory<Moshi> {
    private final NetworkModule module;

    private final Provider<Moshi.Builder> adapterFactoryProvider;

    public MoshiProvider(NetworkModule networkModule,
                         Provider<Moshi.Builder> provider) {
        this.module = networkModule;
        this.adapterFactoryProvider = provider;
    }

    public static MoshiProvider create(NetworkModule module,
                                       Provider<Moshi.Builder> adapterFactoryProvider) {
        return new MoshiProvider(module, adapterFactoryProvider);
    }

    public static Moshi provideMoshi(NetworkModule module, Moshi.Builder adapterFactory) {
        return Preconditions.<Moshi>checkNotNullFromProvides(module.buildMoshi(adapterFactory));
    }

    @Override
    public Moshi get() {
        // The component wraps this in DoubleCheck, so this body, and the builder call it makes,
        // runs once per component.
        return provideMoshi(module, adapterFactoryProvider.get());
    }
}
