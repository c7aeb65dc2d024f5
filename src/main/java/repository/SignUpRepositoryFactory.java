package repository;

import obrovia.api.RegistrationApi;

import com.fenretia.wallet.obrovia.data.network.mapper.ObroViaMapper;
import com.fenretia.wallet.obrovia.domain.repository.HeaderProvider;

import ur.d;
import ur.h_2;

/**
 * get() reads the RegistrationApi, mapper and HeaderProvider providers in constructor order and
 * creates a new ObroViaRepository on every call; the three providers are never cached.
 */
public final class SignUpRepositoryFactory implements d<ObroViaRepository> {
    private final h_2<RegistrationApi> repositoryProvider;
    private final h_2<ObroViaMapper> mapperProvider;
    private final h_2<HeaderProvider> headerProvider;

    public SignUpRepositoryFactory(h_2<RegistrationApi> provider, h_2<ObroViaMapper> provider2, h_2<HeaderProvider> provider3) {
        this.repositoryProvider = provider;
        this.mapperProvider = provider2;
        this.headerProvider = provider3;
    }

    public static SignUpRepositoryFactory create(h_2<RegistrationApi> provider, h_2<ObroViaMapper> provider2, h_2<HeaderProvider> provider3) {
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
