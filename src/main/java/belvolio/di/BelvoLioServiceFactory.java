/*
 * Supplies an AnalyticsApi by passing the stored NetworkClientParameters to the module's
 * provideBelvoLioConfigApi method. The instance get forwards to the static get, so both routes run
 * the same module call and null check. Nothing is cached, so every get reaches the module again.
 */
package belvolio.di;

import analytics.api.AnalyticsApi;

import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The qualified name here is the same AnalyticsApi type as the import.
 */
public final class BelvoLioServiceFactory implements Factory<analytics.api.AnalyticsApi> {
    private final BelvoLioModule module;

    private final NetworkClient.NetworkClientParameters networkClientParameters;

    public BelvoLioServiceFactory(BelvoLioModule module,
                                  NetworkClient.NetworkClientParameters networkClientParameters) {
        this.module = module;
        this.networkClientParameters = networkClientParameters;
    }

    @Override
    public AnalyticsApi get() {
        return get(module, networkClientParameters);
    }

    /**
     * Same parameter type as the consent API factory, but it calls provideBelvoLioConfigApi
     * and returns an AnalyticsApi.
     */
    public static AnalyticsApi get(BelvoLioModule module,
                                   NetworkClient.NetworkClientParameters networkClientParameters) {
        // Throws NullPointerException through checkNotNullFromProvides when the module returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideBelvoLioConfigApi(networkClientParameters));
    }


}
