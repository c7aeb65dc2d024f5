/*
 * Produces a DepositRemoteConfig from DepositConfigModule, which builds it from a FeatureClient.
 * The static method allows the same construction without a factory instance.
 */
package deposit.di;

import app.featureflags.FeatureClient;
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DepositRemoteConfigFactory implements Factory<DepositRemoteConfig> {
  private final DepositConfigModule module;

  private final Provider<FeatureClient> panicClientProvider;

  public DepositRemoteConfigFactory(DepositConfigModule module,
      Provider<FeatureClient> panicClientProvider) {
    this.module = module;
    this.panicClientProvider = panicClientProvider;
  }

  @Override
  public DepositRemoteConfig get() {
    // The FeatureClient is taken from its provider on each call, so the client used follows that
    // provider's own scoping.
    return proxyProvideDepositRemoteConfig(module, panicClientProvider.get());
  }

  public static DepositRemoteConfig proxyProvideDepositRemoteConfig(DepositConfigModule instance,
      FeatureClient panicClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositRemoteConfig(panicClient));
  }
}
