/*
 * Supplies ObroViaRepository objects built from a RegistrationApi, an ObroViaMapper and a
 * HeaderProvider. The constructor and create only keep the three providers, and newInstance lets
 * callers that already hold the values build a repository directly.
 */
package repository;

import obrovia.api.RegistrationApi;

import com.fenretia.wallet.obrovia.data.network.mapper.ObroViaMapper;
import com.fenretia.wallet.obrovia.domain.repository.HeaderProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * get() reads the RegistrationApi, mapper and HeaderProvider providers in constructor order and
 * creates a new ObroViaRepository on every call; the three providers are never cached.
 */
public final class SignUpRepositoryFactory implements Factory<ObroViaRepository> {
    /**
     * Holds the RegistrationApi provider, whose value becomes the repository's first constructor
     * argument.
     */
    private final Provider<RegistrationApi> repositoryProvider;
    private final Provider<ObroViaMapper> mapperProvider;
    private final Provider<HeaderProvider> headerProvider;

    /**
     * Arguments map by position: provider is the API, provider2 the mapper and provider3 the
     * header provider; create passes them on in the same order.
     */
    public SignUpRepositoryFactory(Provider<RegistrationApi> provider, Provider<ObroViaMapper> provider2, Provider<HeaderProvider> provider3) {
        this.repositoryProvider = provider;
        this.mapperProvider = provider2;
        this.headerProvider = provider3;
    }

    public static SignUpRepositoryFactory create(Provider<RegistrationApi> provider, Provider<ObroViaMapper> provider2, Provider<HeaderProvider> provider3) {
        return new SignUpRepositoryFactory(provider, provider2, provider3);
    }

    public static ObroViaRepository newInstance(RegistrationApi registrationApi, ObroViaMapper obroViaMapper, HeaderProvider headerProvider) {
        return new ObroViaRepository(registrationApi, obroViaMapper, headerProvider);
    }

    @Override
    public ObroViaRepository get() {
        return newInstance(this.repositoryProvider.get(), this.mapperProvider.get(), this.headerProvider.get());
    }
}
