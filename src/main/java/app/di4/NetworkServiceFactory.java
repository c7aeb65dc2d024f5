package app.di4;

import com.fenretia.wallet.networking.NetworkClient;

import ur.d;
import ur.g;
import webapi.NetworkService;

public final class NetworkServiceFactory implements d<NetworkService> {
    /**
     * Client parameters go straight to the module; the NetworkService it builds is returned
     * through g.d, never directly.
     */
    public static NetworkService provideNetworkService(AdditionalDetailsContract additionalDetailsContract, NetworkClient.NetworkClientParameters networkClientParameters) {
        return g.d(additionalDetailsContract.provideNetworkService(networkClientParameters));
    }
}
