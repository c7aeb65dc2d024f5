/*
 * Turns a FeatureClient into a WithdrawRemoteConfig via
 * WithdrawRemoteConfigModule.createWithdrawRemoteConfig, a different module from the other
 * withdraw factories. A null result is rejected with a NullPointerException.
 */
package withdraw.di.factory;

import app.featureflags.FeatureClient;
import com.fenretia.wallet.withdraw.domain.repository.WithdrawRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawRemoteConfigFactory implements Factory<WithdrawRemoteConfig> {
  public static WithdrawRemoteConfig provideWithdrawRemoteConfig(
      WithdrawRemoteConfigModule instance, FeatureClient featureClient) {
    return Preconditions.checkNotNull(instance.createWithdrawRemoteConfig(featureClient));
  }
}
