package belvolio.di;

import analytics.api.AnalyticsApi;

import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BelvoLioServiceFactory implements Factory<analytics.api.AnalyticsApi> {
    /**
     * Same parameter type as the consent API factory, but it calls provideBelvoLioConfigApi
     * and returns an AnalyticsApi.
     */
    public static AnalyticsApi get(BelvoLioModule module,
                                   NetworkClient.NetworkClientParameters networkClientParameters) {
        return Preconditions.checkNotNullFromProvides(module.provideBelvoLioConfigApi(networkClientParameters));
    }


}
