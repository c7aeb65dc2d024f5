package app.di4;

import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import webapi.NetworkService;

public final class NetworkServiceFactory implements Factory<NetworkService> {
    /**
     * Client parameters go straight to the module; the NetworkService it builds is returned
     * through g.d, never directly.
     */
    public static NetworkService provideNetworkService(AdditionalDetailsContract additionalDetailsContract, NetworkClient.NetworkClientParameters networkClientParameters) {
        return Preconditions.checkNotNullFromProvides(additionalDetailsContract.provideNetworkService(networkClientParameters));
    }
}
