/*
 * Factory that builds a FieldOptionsProvider from Resources. Each get() reads the Resources
 * provider once and wraps the value in a new FieldOptionsProvider.
 */
package app.obrovia.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceProviderFactory implements Factory<FieldOptionsProvider> {
    private final Provider<Resources> resourcesFactory;

    /**
     * Only stores the provider; no Resources are fetched until get().
     */
    public ResourceProviderFactory(Provider<Resources> resourcesFactory) {
        this.resourcesFactory = resourcesFactory;
    }

    public static ResourceProviderFactory create(Provider<Resources> resourcesFactory) {
        return new ResourceProviderFactory(resourcesFactory);
    }

    public static FieldOptionsProvider newInstance(Resources resources) {
        return new FieldOptionsProvider(resources);
    }

    @Override
    public FieldOptionsProvider get() {
        // A new FieldOptionsProvider is created on every call; whether the Resources object is
        // shared depends on the provider.
        return newInstance(resourcesFactory.get());
    }
}
