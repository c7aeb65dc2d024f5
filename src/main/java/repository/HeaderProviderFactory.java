package repository;

import app.factory.RandomIdCache;

import com.fenretia.wallet.obrovia.domain.repository.HeaderProvider;

import ur.d;
import ur.h_2;

/**
 * get() builds a new HeaderProvider from a fresh RandomIdCache lookup on every call; nothing is
 * cached here.
 */
public final class HeaderProviderFactory implements d<HeaderProvider> {
    private final h_2<RandomIdCache> dependencyProvider;

    public HeaderProviderFactory(h_2<RandomIdCache> randomIdCacheProvider) {
        this.dependencyProvider = randomIdCacheProvider;
    }

    public static HeaderProviderFactory create(h_2<RandomIdCache> randomIdCacheProvider) {
        return new HeaderProviderFactory(randomIdCacheProvider);
    }

    public static HeaderProvider provideHeaderProvider(RandomIdCache randomIdCache) {
        return new HeaderProvider(randomIdCache);
    }

    @Override
    public HeaderProvider get() {
        return provideHeaderProvider(this.dependencyProvider.get());
    }
}
