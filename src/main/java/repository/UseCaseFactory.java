package repository;

import app.obrovia.factory.LocalizationMapper;
import obrovia.api.LocalizationsApi;

import com.fenretia.wallet.obrovia.domain.repository.HeaderProvider;

import ur.d;
import ur.h_2;

/**
 * The class name aside, it builds a LocalizationsRepository; repositoryProvider holds the
 * LocalizationsApi. get() reads all three providers in constructor order and returns a new
 * repository each call.
 */
public final class UseCaseFactory implements d<LocalizationsRepository> {
    private final h_2<LocalizationsApi> repositoryProvider;
    private final h_2<LocalizationMapper> mapperProvider;
    private final h_2<HeaderProvider> headerProvider;

    public UseCaseFactory(h_2<LocalizationsApi> provider, h_2<LocalizationMapper> provider2, h_2<HeaderProvider> provider3) {
        this.repositoryProvider = provider;
        this.mapperProvider = provider2;
        this.headerProvider = provider3;
    }

    public static UseCaseFactory create(h_2<LocalizationsApi> provider, h_2<LocalizationMapper> provider2, h_2<HeaderProvider> provider3) {
        return new UseCaseFactory(provider, provider2, provider3);
    }

    public static LocalizationsRepository newInstance(LocalizationsApi localizationsApi, LocalizationMapper localizationMapper, HeaderProvider headerProvider) {
        return new LocalizationsRepository(localizationsApi, localizationMapper, headerProvider);
    }

    @Override
    public LocalizationsRepository get() {
        return newInstance(this.repositoryProvider.get(), this.mapperProvider.get(), this.headerProvider.get());
    }
}
