/*
 * Factory that builds a PlaidApi through the module from network parameters and a Moshi instance.
 * get() forwards the values fixed at construction to provide, which rejects a null result.
 */
package app.plaid.di;

import com.fenretia.wallet.networking.NetworkClient;
import com.squareup.moshi.Moshi;

import app.plaid.api.PlaidApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualVerificationRepositoryFactory implements Factory<PlaidApi> {
    private final PlaidModule module;

    /**
     * Both params and moshi are plain values captured once, so every get() builds from the same
     * two objects.
     */
    private final NetworkClient.NetworkClientParameters params;

    private final Moshi moshi;

    public ManualVerificationRepositoryFactory(PlaidModule module, NetworkClient.NetworkClientParameters params, Moshi moshi) {
        this.module = module;
        this.params = params;
        this.moshi = moshi;
    }

    @Override
    public PlaidApi get() {
        return provide(module, params, moshi);
    }

    public static PlaidApi provide(PlaidModule plaidModule, NetworkClient.NetworkClientParameters params, Moshi moshi) {
        // The module is called on each get(), and a null return throws NullPointerException
        // instead of being passed on.
        return Preconditions.checkNotNullFromProvides(plaidModule.providePlaidApi(params, moshi));
    }
}
