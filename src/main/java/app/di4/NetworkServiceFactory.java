/*
 * Dagger factory that builds a NetworkService: each get resolves the client parameters from its
 * provider, then passes them to the module's provideNetworkService.
 */
package app.di4;

import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import webapi.NetworkService;

public final class NetworkServiceFactory implements Factory<NetworkService> {
    private final AdditionalDetailsContract module;
    /**
     * Queried on every get call rather than once at construction, so each NetworkService is built
     * from whatever parameters the provider returns at that moment.
     */
    private final Provider<NetworkClient.NetworkClientParameters> networkClientParametersProvider;

    public NetworkServiceFactory(AdditionalDetailsContract module, Provider<NetworkClient.NetworkClientParameters> networkClientParametersProvider) {
        this.module = module;
        this.networkClientParametersProvider = networkClientParametersProvider;
    }

    @Override
    public NetworkService get() {
        return provideNetworkService(module, networkClientParametersProvider.get());
    }

    public static NetworkService provideNetworkService(AdditionalDetailsContract additionalDetailsContract, NetworkClient.NetworkClientParameters networkClientParameters) {
        // A null result from the module raises NullPointerException here instead of reaching the
        // consumer.
        return Preconditions.checkNotNullFromProvides(additionalDetailsContract.provideNetworkService(networkClientParameters));
    }
}
