package belvolio.di;

import analytics.api.AnalyticsApi;

import com.fenretia.wallet.networking.NetworkClient;

import ur.d;
import ur.g;

public final class BelvoLioServiceFactory implements d<analytics.api.AnalyticsApi> {
    /**
     * Same parameter type as the consent API factory, but it calls provideBelvoLioConfigApi
     * and returns an AnalyticsApi.
     */
    public static AnalyticsApi get(BelvoLioModule module,
                                   NetworkClient.NetworkClientParameters networkClientParameters) {
        return g.d(module.provideBelvoLioConfigApi(networkClientParameters));
    }


}
