/*
 * Builds the P2pRemoteConfig binding from a FeatureClient through P2pRemoteConfigModule; get
 * resolves the client on each call and hands it to the static helper, which a component can also
 * call directly.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig;

import javax.inject.Provider;

import app.featureflags.FeatureClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2pRemoteConfigFactory implements Factory<P2pRemoteConfig> {
  private final P2pRemoteConfigModule module;

  private final Provider<FeatureClient> featureClientProvider;

  public P2pRemoteConfigFactory(P2pRemoteConfigModule module,
      Provider<FeatureClient> featureClientProvider) {
    this.module = module;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public P2pRemoteConfig get() {
    return provideP2pRemoteConfig(module, featureClientProvider.get());
  }

  public static P2pRemoteConfig provideP2pRemoteConfig(P2pRemoteConfigModule instance,
      FeatureClient featureClient) {
    // A null result from the module fails here with NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideP2pRemoteConfig(featureClient));
  }
}
