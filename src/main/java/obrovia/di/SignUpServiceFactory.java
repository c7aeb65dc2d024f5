/*
 * Dagger factory that produces a LocalizationsApi from the shared network client parameters
 * through NetworkModule.provideAuthApi. The component sets it up in the presenter step, after the
 * core step has assigned networkClientParametersProvider, and feeds the result to UseCaseFactory
 * for the localizations repository.
 */
package obrovia.di;

import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import obrovia.api.LocalizationsApi;

/**
 * Produces a LocalizationsApi by calling module.provideAuthApi with the shared
 * NetworkClient.NetworkClientParameters. The component scopes this binding.
 */
public final class SignUpServiceFactory implements Factory<LocalizationsApi> {
    private final NetworkModule module;

    private final Provider<NetworkClient.NetworkClientParameters> clientProvider;

    public SignUpServiceFactory(NetworkModule networkModule,
                                Provider<NetworkClient.NetworkClientParameters> provider) {
        this.module = networkModule;
        this.clientProvider = provider;
    }

    public static SignUpServiceFactory create(NetworkModule module,
                                              Provider<NetworkClient.NetworkClientParameters> clientProvider) {
        return new SignUpServiceFactory(module, clientProvider);
    }

    public static LocalizationsApi provideSignUpService(NetworkModule module,
                                                        NetworkClient.NetworkClientParameters networkClientParameters) {
        // A null from provideAuthApi throws NullPointerException here.
        return Preconditions.<LocalizationsApi>checkNotNullFromProvides(module.provideAuthApi(networkClientParameters));
    }

    @Override
    public LocalizationsApi get() {
        // Each call reads clientProvider, which is scoped, so repeated calls reuse one parameters
        // object.
        return provideSignUpService(module, clientProvider.get());
    }
}
