/*
 * Supplies ErrorMapper instances to the injection graph, each built around a LocalizationsProvider
 * taken from the held Provider.
 */
package app.presenters.factory;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalizationsPresenterFactory implements Factory<ErrorMapper> {
    private final Provider<LocalizationsProvider> localizationsProvider;

    public LocalizationsPresenterFactory(Provider<LocalizationsProvider> localizationsProvider) {
        this.localizationsProvider = localizationsProvider;
    }

    @Override
    public ErrorMapper get() {
        // Nothing is cached: every call asks the provider again and returns a new ErrorMapper, so
        // any scoping is left to whoever wraps this factory.
        return newInstance(this.localizationsProvider.get());
    }

    public static LocalizationsPresenterFactory create(Provider<LocalizationsProvider> provider) {
        return new LocalizationsPresenterFactory(provider);
    }

    public static ErrorMapper newInstance(LocalizationsProvider localizationsProvider) {
        return new ErrorMapper(localizationsProvider);
    }

}
