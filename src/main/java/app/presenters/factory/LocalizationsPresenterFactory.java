package app.presenters.factory;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;

import ur.d;
import ur.h_2;

/**
 * Factory producing ErrorMapper; each get() builds a new instance and reads the provider again, so
 * nothing is cached.
 */
public final class LocalizationsPresenterFactory implements d<ErrorMapper> {
    private final h_2<LocalizationsProvider> localizationsProvider;

    public LocalizationsPresenterFactory(h_2<LocalizationsProvider> localizationsProvider) {
        this.localizationsProvider = localizationsProvider;
    }

    @Override
    public ErrorMapper get() {
        return newInstance(this.localizationsProvider.get());
    }

    public static LocalizationsPresenterFactory create(h_2<LocalizationsProvider> provider) {
        return new LocalizationsPresenterFactory(provider);
    }

    /**
     * Static path that builds an ErrorMapper from an already resolved provider, without a factory
     * instance.
     */
    public static ErrorMapper newInstance(LocalizationsProvider localizationsProvider) {
        return new ErrorMapper(localizationsProvider);
    }

}
