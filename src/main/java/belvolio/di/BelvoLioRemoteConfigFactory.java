/*
 * Supplies a BelvoLioRemoteConfig by passing the stored FeatureClient to the module's
 * provideBelvoLioRemoteConfig method. Each get runs the module method again. The result is the
 * config type that BelvoLioCoordinatorFactory takes as input.
 */
package belvolio.di;

import app.featureflags.FeatureClient;

import com.fenretia.wallet.belvolio.domain.BelvoLioRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BelvoLioRemoteConfigFactory implements Factory<BelvoLioRemoteConfig> {
    private final BelvoLioModule module;

    private final FeatureClient featureClient;

    public BelvoLioRemoteConfigFactory(BelvoLioModule module, FeatureClient featureClient) {
        this.module = module;
        this.featureClient = featureClient;
    }

    @Override
    public BelvoLioRemoteConfig get() {
        return get(module, featureClient);
    }
    public static BelvoLioRemoteConfig get(BelvoLioModule module,
                                                 FeatureClient featureClient) {
        // Throws NullPointerException through checkNotNullFromProvides when the module returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideBelvoLioRemoteConfig(featureClient));
    }
}
