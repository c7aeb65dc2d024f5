/*
 * Supplies LocalizationsRepository objects from three providers: a LocalizationsApi, a
 * LocalizationMapper and a HeaderProvider. The constructor and create only store them. get
 * resolves each provider once per call, in that order, and hands the values to newInstance, so
 * every get returns a new repository.
 */
package repository;

import app.obrovia.factory.LocalizationMapper;
import obrovia.api.LocalizationsApi;

import com.fenretia.wallet.obrovia.domain.repository.HeaderProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UseCaseFactory implements Factory<LocalizationsRepository> {
    /**
     * Holds the LocalizationsApi provider, the repository's first constructor argument, whatever
     * the field name says.
     */
    private final Provider<LocalizationsApi> repositoryProvider;
    private final Provider<LocalizationMapper> mapperProvider;
    private final Provider<HeaderProvider> headerProvider;

    public UseCaseFactory(Provider<LocalizationsApi> provider, Provider<LocalizationMapper> provider2, Provider<HeaderProvider> provider3) {
        this.repositoryProvider = provider;
        this.mapperProvider = provider2;
        this.headerProvider = provider3;
    }

    public static UseCaseFactory create(Provider<LocalizationsApi> provider, Provider<LocalizationMapper> provider2, Provider<HeaderProvider> provider3) {
        return new UseCaseFactory(provider, provider2, provider3);
    }

    /**
     * Used by get, and usable directly when the three values are already at hand.
     */
    public static LocalizationsRepository newInstance(LocalizationsApi localizationsApi, LocalizationMapper localizationMapper, HeaderProvider headerProvider) {
        return new LocalizationsRepository(localizationsApi, localizationMapper, headerProvider);
    }

    @Override
    public LocalizationsRepository get() {
        return newInstance(this.repositoryProvider.get(), this.mapperProvider.get(), this.headerProvider.get());
    }
}
