/*
 * Supplies a FeeFormatter by passing Resources to PaymentsModule.provideResourceProvider. Unlike
 * the module-only factories, it holds a Provider and reads Resources from it on each get. The
 * static get takes a plain Resources value instead, for callers that already hold one.
 */
package crypto.di;

import android.content.res.Resources;

import fee.mapping.FeeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoResourcesFactory implements Factory<FeeFormatter> {
    private final PaymentsModule module;
    /**
     * Because this is a Provider, Resources is fetched at get time, not when the factory is built.
     */
    private final Provider<Resources> resourcesProvider;

    public static FeeFormatter get(PaymentsModule module, Resources resources) {
        return Preconditions.checkNotNullFromProvides(module.provideResourceProvider(resources));
    }

    public CryptoResourcesFactory(PaymentsModule module, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    public static CryptoResourcesFactory create(PaymentsModule module, Provider<Resources> resourcesProvider) {
        return new CryptoResourcesFactory(module, resourcesProvider);
    }

    @Override
    public FeeFormatter get() {
        // The provider is queried before the module call, once per get.
        return get(module, resourcesProvider.get());
    }
}
