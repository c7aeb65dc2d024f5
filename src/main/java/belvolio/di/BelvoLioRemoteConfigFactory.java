package belvolio.di;

import app.featureflags.FeatureClient;

import com.fenretia.wallet.belvolio.domain.BelvoLioRemoteConfig;

import ur.d;
import ur.g;

public final class BelvoLioRemoteConfigFactory implements d<BelvoLioRemoteConfig> {
    /**
     * The FeatureClient is passed straight through. Supplying the client is the caller's job.
     */
    public static BelvoLioRemoteConfig get(BelvoLioModule module,
                                                 FeatureClient featureClient) {
        return g.d(module.provideBelvoLioRemoteConfig(featureClient));
    }
}
