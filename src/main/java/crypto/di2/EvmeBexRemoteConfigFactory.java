/*
 * Supplies an EvmeBexRemoteConfig by passing a FeatureClient to an EvmeBexRemoteConfigProvider
 * instance. The provider instance is held for the factory's lifetime. The FeatureClient is
 * resolved on each get(), so every call asks the provider for a new config.
 */
package crypto.di2;

import com.fenretia.wallet.crypto.domain.repository.EvmeBexRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.featureflags.FeatureClient;

public final class EvmeBexRemoteConfigFactory implements Factory<EvmeBexRemoteConfig> {
  /**
   * Typed as EvmeBexRemoteConfigProvider, not CryptoNetworkModule, unlike the other factories in
   * this package.
   */
  private final EvmeBexRemoteConfigProvider module;
  private final Provider<FeatureClient> featureClientProvider;

  /**
   * Built by EvmeBexRemoteConfigProvider from the injected FeatureClient, not by the
   * network module. A null result throws NullPointerException.
   */
  public static EvmeBexRemoteConfig provideEvmeBexRemoteConfig(
      EvmeBexRemoteConfigProvider instance, FeatureClient featureClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideEvmeBexRemoteConfig(featureClient));
  }

  public EvmeBexRemoteConfigFactory(EvmeBexRemoteConfigProvider module, Provider<FeatureClient> featureClientProvider) {
    this.module = module;
    this.featureClientProvider = featureClientProvider;
  }

  public static EvmeBexRemoteConfigFactory create(EvmeBexRemoteConfigProvider module, Provider<FeatureClient> featureClientProvider) {
    return new EvmeBexRemoteConfigFactory(module, featureClientProvider);
  }

  @Override
  public EvmeBexRemoteConfig get() {
    // No result is stored; repeated calls go back to the provider with a newly resolved
    // FeatureClient.
    return provideEvmeBexRemoteConfig(module, featureClientProvider.get());
  }
}
