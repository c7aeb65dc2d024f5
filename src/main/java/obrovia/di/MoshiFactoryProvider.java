/*
 * Dagger factory that returns a Moshi.Builder from NetworkModule.createMoshiBuilder, with no input
 * besides the module; each get() asks the module again, and the component feeds it only into the
 * scoped Moshi binding.
 */
package obrovia.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactoryProvider implements Factory<Moshi.Builder> {
    private final NetworkModule module;

    public MoshiFactoryProvider(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static MoshiFactoryProvider create(NetworkModule module) {
        return new MoshiFactoryProvider(module);
    }

    public static Moshi.Builder provideMoshiFactory(NetworkModule module) {
        return Preconditions.<Moshi.Builder>checkNotNullFromProvides(module.createMoshiBuilder());
    }

    @Override
    public Moshi.Builder get() {
        return provideMoshiFactory(module);
    }
}
