package app.obrovia.di;

import android.content.res.Resources;

import ur.d;
import ur.h_2;

/**
 * Produces a FieldOptionsProvider, building a new one on each get() from the Resources that
 * resourcesFactory returns.
 */
public final class ResourceProviderFactory implements d<FieldOptionsProvider> {
    private final h_2<Resources> resourcesFactory;

    public ResourceProviderFactory(h_2<Resources> resourcesFactory) {
        this.resourcesFactory = resourcesFactory;
    }

    public static ResourceProviderFactory create(h_2<Resources> resourcesFactory) {
        return new ResourceProviderFactory(resourcesFactory);
    }

    public static FieldOptionsProvider newInstance(Resources resources) {
        return new FieldOptionsProvider(resources);
    }

    @Override
    public FieldOptionsProvider get() {
        return newInstance(resourcesFactory.get());
    }
}
