package app.plaid.di;

import com.fenretia.wallet.networking.NetworkClient;
import com.squareup.moshi.q_2;

import app.plaid.api.PlaidApi;
import ur.d;
import ur.g;

public final class ManualVerificationRepositoryFactory implements d<PlaidApi> {
    /**
     * Builds PlaidApi from the network parameters and moshi argument via the module.
     */
    public static PlaidApi provide(PlaidModule plaidModule, NetworkClient.NetworkClientParameters params, q_2 moshi) {
        return g.d(plaidModule.providePlaidApi(params, moshi));
    }
}
