package deposit.di;

import app.featureflags.FeatureClient;
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig;

public final class DepositRemoteConfigFactory implements ur.d<DepositRemoteConfig> {

  /**
   * The remote config comes from DepositConfigModule, not the network module, and is built from
   * the FeatureClient.
   */
  public static DepositRemoteConfig proxyProvideDepositRemoteConfig(DepositConfigModule instance,
      FeatureClient panicClient) {
    return ur.g.d(instance.provideDepositRemoteConfig(panicClient));
  }
}
