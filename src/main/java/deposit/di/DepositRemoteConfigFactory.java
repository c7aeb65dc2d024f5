package deposit.di;

import app.featureflags.FeatureClient;
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositRemoteConfigFactory implements Factory<DepositRemoteConfig> {

  /**
   * The remote config comes from DepositConfigModule, not the network module, and is built from
   * the FeatureClient.
   */
  public static DepositRemoteConfig proxyProvideDepositRemoteConfig(DepositConfigModule instance,
      FeatureClient panicClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositRemoteConfig(panicClient));
  }
}
