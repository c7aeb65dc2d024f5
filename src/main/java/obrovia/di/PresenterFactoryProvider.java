/*
 * Dagger factory that passes the map from presenter class to presenter provider into
 * LibraryModule.providePresenterFactory and null-checks the returned PresenterFactory. The map's
 * values are providers, not presenters, so building the factory creates no presenter; presenters
 * are made only when those providers are called.
 */
package obrovia.di;

import com.fenretia.wallet.mvp.PresenterFactory;

import java.util.Map;

import app.mvp.MvpPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactoryProvider implements Factory<PresenterFactory> {
    private final LibraryModule module;

    /**
     * Keys are MvpPresenter subclasses; the component fills the map with seven entries.
     */
    private final Provider<Map<Class<? extends MvpPresenter<?>>, javax.inject.Provider<Object>>> presenterMapProvider;

    public PresenterFactoryProvider(LibraryModule libraryModule,
                                    Provider<Map<Class<? extends MvpPresenter<?>>, javax.inject.Provider<Object>>> provider) {
        this.module = libraryModule;
        this.presenterMapProvider = provider;
    }

    public static PresenterFactoryProvider create(LibraryModule module,
                                                  Provider<Map<Class<? extends MvpPresenter<?>>, javax.inject.Provider<Object>>> presenterMapProvider) {
        return new PresenterFactoryProvider(module, presenterMapProvider);
    }

    public static PresenterFactory providePresenterFactory(LibraryModule module,
                                                           Map<Class<? extends MvpPresenter<?>>, javax.inject.Provider<Object>> map) {
        return Preconditions.<PresenterFactory>checkNotNullFromProvides(module.providePresenterFactory(map));
    }

    @Override
    public PresenterFactory get() {
        // Reads the map once per call; the component scopes this binding, so every injected screen
        // gets the same PresenterFactory.
        return providePresenterFactory(module, presenterMapProvider.get());
    }
}
