/*
 * Dagger factory that assembles a StepMapper from three providers: localizations, a
 * StepContextToMapMapper held as configProvider, and an ActionButtonsMapper. create wraps the
 * providers, get() resolves them and delegates to newInstance, and newInstance calls the
 * constructor, so every get() returns a new StepMapper.
 */
package factory.obrovia;

import app.stepcontext.StepContextToMapMapper;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.domain.mapper.ActionButtonsMapper;
import com.fenretia.wallet.obrovia.domain.mapper.StepMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StepMapperFactory implements Factory<StepMapper> {
    private final Provider<LocalizationsProvider> localizationsProvider;
    private final Provider<StepContextToMapMapper> configProvider;
    private final Provider<ActionButtonsMapper> actionButtonsMapper;

    public StepMapperFactory(Provider<LocalizationsProvider> localizationsProvider,
                             Provider<StepContextToMapMapper> configProvider, Provider<ActionButtonsMapper> actionButtonsMapper) {
        this.localizationsProvider = localizationsProvider;
        this.configProvider = configProvider;
        this.actionButtonsMapper = actionButtonsMapper;
    }

    public static StepMapperFactory create(Provider<LocalizationsProvider> localizationsProvider,
                                           Provider<StepContextToMapMapper> configProvider, Provider<ActionButtonsMapper> actionButtonsMapper) {
        return new StepMapperFactory(localizationsProvider, configProvider, actionButtonsMapper);
    }

    /**
     * Argument order must match the StepMapper constructor: localizations, then the
     * StepContextToMapMapper, then the ActionButtonsMapper.
     */
    public static StepMapper newInstance(LocalizationsProvider localizationsProvider, StepContextToMapMapper config,
                                         ActionButtonsMapper actionButtonsMapper) {
        return new StepMapper(localizationsProvider, config, actionButtonsMapper);
    }

    @Override
    public StepMapper get() {
        // Each dependency is pulled from its provider on every get(), in field order; whether
        // those are shared instances depends on how the providers are bound.
        return newInstance(localizationsProvider.get(), configProvider.get(), actionButtonsMapper.get());
    }
}
