package belvolio.di;

import analytics.api.AnalyticsConsentApi;

import com.fenretia.wallet.networking.NetworkClient;

import ur.d;
import ur.g;

public final class BelvoLioRepositoryFactory implements d<analytics.api.AnalyticsConsentApi> {
    /**
     * The caller supplies the network parameters. The module builds the consent API from them on
     * every call.
     */
    public static AnalyticsConsentApi get(BelvoLioModule module,
                                          NetworkClient.NetworkClientParameters networkClientParameters) {
        return g.d(module.provideBelvoLioApi(networkClientParameters));
    }


}
