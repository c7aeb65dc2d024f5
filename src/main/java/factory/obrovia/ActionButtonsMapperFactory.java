package factory.obrovia;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.domain.mapper.ActionButtonsMapper;

import ur.d;
import ur.h_2;

/**
 * get() resolves the provider on every call and builds a new mapper each time.
 */
public final class ActionButtonsMapperFactory implements d<ActionButtonsMapper> {
    private final h_2<LocalizationsProvider> localizationsProvider;

    public ActionButtonsMapperFactory(h_2<LocalizationsProvider> localizationsProvider) {
        this.localizationsProvider = localizationsProvider;
    }

    public static ActionButtonsMapperFactory create(h_2<LocalizationsProvider> localizationsProvider) {
        return new ActionButtonsMapperFactory(localizationsProvider);
    }

    /**
     * Builds a mapper directly from an already resolved dependency, bypassing the provider.
     */
    public static ActionButtonsMapper newInstance(LocalizationsProvider localizationsProvider) {
        return new ActionButtonsMapper(localizationsProvider);
    }

    @Override
    public ActionButtonsMapper get() {
        return newInstance(localizationsProvider.get());
    }
}
