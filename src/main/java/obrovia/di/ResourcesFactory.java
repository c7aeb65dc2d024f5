/*
 * Dagger factory that gets Resources from LibraryModule.provideResources for the Context held by
 * contextProvider, failing with NullPointerException on a null result.
 */
package obrovia.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResourcesFactory implements Factory<Resources> {
    private final LibraryModule module;

    private final Provider<Context> contextProvider;

    public ResourcesFactory(LibraryModule libraryModule,
                            Provider<Context> provider) {
        this.module = libraryModule;
        this.contextProvider = provider;
    }

    public static ResourcesFactory create(LibraryModule module,
                                          Provider<Context> contextProvider) {
        return new ResourcesFactory(module, contextProvider);
    }

    public static Resources provideResources(LibraryModule module, Context context) {
        return Preconditions.<Resources>checkNotNullFromProvides(module.provideResources(context));
    }

    @Override
    public Resources get() {
        // The component scopes this binding, so Resources are fetched from the context once and
        // shared by the unscoped ResourceProviderFactory.
        return provideResources(module, contextProvider.get());
    }
}
