/*
 * Supplies an AnalyticsConsentApi by passing the stored NetworkClientParameters to the module's
 * provideBelvoLioApi method. The instance get and the static get run the same call and null check,
 * and no result is kept between calls.
 */
package belvolio.di;

import analytics.api.AnalyticsConsentApi;

import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The fully qualified name in the implements clause names the same AnalyticsConsentApi type as the
 * import.
 */
public final class BelvoLioRepositoryFactory implements Factory<analytics.api.AnalyticsConsentApi> {
    private final BelvoLioModule module;

    private final NetworkClient.NetworkClientParameters networkClientParameters;

    public BelvoLioRepositoryFactory(BelvoLioModule module,
                                     NetworkClient.NetworkClientParameters networkClientParameters) {
        this.module = module;
        this.networkClientParameters = networkClientParameters;
    }

    @Override
    public AnalyticsConsentApi get() {
        return get(module, networkClientParameters);
    }

    public static AnalyticsConsentApi get(BelvoLioModule module,
                                          NetworkClient.NetworkClientParameters networkClientParameters) {
        // A null from provideBelvoLioApi makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideBelvoLioApi(networkClientParameters));
    }


}
