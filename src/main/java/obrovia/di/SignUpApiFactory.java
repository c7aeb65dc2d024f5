/*
 * Supplies the RegistrationApi binding. It holds the NetworkModule and a provider of
 * NetworkClientParameters, and resolves the parameters only when get() is called, not at
 * construction.
 */
package obrovia.di;

import com.fenretia.wallet.networking.NetworkClient;
import obrovia.api.RegistrationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the registration API through module.provideSecondaryApi from the network client parameters.
 */
public final class SignUpApiFactory implements Factory<RegistrationApi> {
    private final NetworkModule module;

    private final Provider<NetworkClient.NetworkClientParameters> networkClientParametersProvider;

    public SignUpApiFactory(NetworkModule networkModule,
                                Provider<NetworkClient.NetworkClientParameters> provider) {
        this.module = networkModule;
        this.networkClientParametersProvider = provider;
    }

    public static SignUpApiFactory create(NetworkModule module,
                                              Provider<NetworkClient.NetworkClientParameters> networkClientParametersProvider) {
        return new SignUpApiFactory(module, networkClientParametersProvider);
    }

    public static RegistrationApi provideSignUpApi(NetworkModule module, NetworkClient.NetworkClientParameters networkClientParameters) {
        // The API comes from the module's provideSecondaryApi, built with whatever parameters the
        // provider yielded at that moment. A null return throws a NullPointerException.
        return Preconditions.<RegistrationApi>checkNotNullFromProvides(module.provideSecondaryApi(networkClientParameters));
    }

    @Override
    public RegistrationApi get() {
        // Nothing is cached here: every get() makes a fresh module call, so any reuse of one API
        // instance depends on how the component scopes this binding.
        return provideSignUpApi(module, networkClientParametersProvider.get());
    }
}
