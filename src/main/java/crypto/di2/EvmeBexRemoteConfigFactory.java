package crypto.di2;

import com.fenretia.wallet.crypto.domain.repository.EvmeBexRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.featureflags.FeatureClient;

public final class EvmeBexRemoteConfigFactory implements Factory<EvmeBexRemoteConfig> {
  /**
   * Built by EvmeBexRemoteConfigProvider from the injected FeatureClient, not by the
   * network module. A null result throws NullPointerException.
   */
  public static EvmeBexRemoteConfig provideEvmeBexRemoteConfig(
      EvmeBexRemoteConfigProvider instance, FeatureClient featureClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideEvmeBexRemoteConfig(featureClient));
  }
}
