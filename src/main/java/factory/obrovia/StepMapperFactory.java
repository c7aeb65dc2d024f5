package factory.obrovia;

import app.obrovia.di.DefaultOptions;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.domain.mapper.ActionButtonsMapper;
import com.fenretia.wallet.obrovia.domain.mapper.StepMapper;

import ur.d;
import ur.h_2;

/**
 * Each get() resolves all three providers and returns a new StepMapper.
 */
public final class StepMapperFactory implements d<StepMapper> {
    private final h_2<LocalizationsProvider> localizationsProvider;
    private final h_2<DefaultOptions> configProvider;
    private final h_2<ActionButtonsMapper> actionButtonsMapper;

    public StepMapperFactory(h_2<LocalizationsProvider> localizationsProvider,
                             h_2<DefaultOptions> configProvider, h_2<ActionButtonsMapper> actionButtonsMapper) {
        this.localizationsProvider = localizationsProvider;
        this.configProvider = configProvider;
        this.actionButtonsMapper = actionButtonsMapper;
    }

    public static StepMapperFactory create(h_2<LocalizationsProvider> localizationsProvider,
                                           h_2<DefaultOptions> configProvider, h_2<ActionButtonsMapper> actionButtonsMapper) {
        return new StepMapperFactory(localizationsProvider, configProvider, actionButtonsMapper);
    }

    /**
     * Argument order follows the StepMapper constructor: localizations, then config, then the
     * action buttons mapper.
     */
    public static StepMapper newInstance(LocalizationsProvider localizationsProvider, DefaultOptions config,
                                         ActionButtonsMapper actionButtonsMapper) {
        return new StepMapper(localizationsProvider, config, actionButtonsMapper);
    }

    @Override
    public StepMapper get() {
        // Whether the ActionButtonsMapper is shared or new depends on the provider passed in; this
        // class adds no caching.
        return newInstance(localizationsProvider.get(), configProvider.get(), actionButtonsMapper.get());
    }
}
