/*
 * Dagger factory that builds an ActionButtonsMapper from a LocalizationsProvider. get() asks the
 * provider for its dependency on every call and passes it through newInstance, so each call yields
 * a new mapper. newInstance lets callers build one directly without a provider.
 */
package factory.obrovia;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.domain.mapper.ActionButtonsMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActionButtonsMapperFactory implements Factory<ActionButtonsMapper> {
    private final Provider<LocalizationsProvider> localizationsProvider;

    public ActionButtonsMapperFactory(Provider<LocalizationsProvider> localizationsProvider) {
        this.localizationsProvider = localizationsProvider;
    }

    public static ActionButtonsMapperFactory create(Provider<LocalizationsProvider> localizationsProvider) {
        return new ActionButtonsMapperFactory(localizationsProvider);
    }

    public static ActionButtonsMapper newInstance(LocalizationsProvider localizationsProvider) {
        return new ActionButtonsMapper(localizationsProvider);
    }

    @Override
    public ActionButtonsMapper get() {
        return newInstance(localizationsProvider.get());
    }
}
