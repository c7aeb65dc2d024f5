/*
 * Dagger factory producing MoneyTransferRemoteConfig by passing a FeatureClient from its provider
 * to MoneyTransferModule.provideRemoteConfig.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRemoteConfig;

import app.featureflags.FeatureClient;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferRemoteConfigProvider implements Factory<MoneyTransferRemoteConfig> {
  private final MoneyTransferModule module;

  /**
   * The only dependency besides the module; it must be non-null, since get() calls it without a
   * check.
   */
  private final Provider<FeatureClient> featureClientProvider;

  public MoneyTransferRemoteConfigProvider(MoneyTransferModule module,
      Provider<FeatureClient> featureClientProvider) {
    this.module = module;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public MoneyTransferRemoteConfig get() {
    // The FeatureClient is fetched on each call, and each get() makes a new module call for the
    // config.
    return provide(module, featureClientProvider.get());
  }

  public static MoneyTransferRemoteConfig provide(MoneyTransferModule instance,
      FeatureClient featureClient) {
    // Null results fail fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(featureClient));
  }
}
