/*
 * Supplies HeaderProvider instances from a RandomIdCache provider. The constructor and create only
 * store the provider; provideHeaderProvider is the static path when a RandomIdCache is already in
 * hand.
 */
package repository;

import app.factory.RandomIdCache;

import com.fenretia.wallet.obrovia.domain.repository.HeaderProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeaderProviderFactory implements Factory<HeaderProvider> {
    private final Provider<RandomIdCache> dependencyProvider;

    public HeaderProviderFactory(Provider<RandomIdCache> randomIdCacheProvider) {
        this.dependencyProvider = randomIdCacheProvider;
    }

    public static HeaderProviderFactory create(Provider<RandomIdCache> randomIdCacheProvider) {
        return new HeaderProviderFactory(randomIdCacheProvider);
    }

    public static HeaderProvider provideHeaderProvider(RandomIdCache randomIdCache) {
        return new HeaderProvider(randomIdCache);
    }

    @Override
    public HeaderProvider get() {
        // Asks the provider again on every call and returns a new HeaderProvider each time.
        return provideHeaderProvider(this.dependencyProvider.get());
    }
}
