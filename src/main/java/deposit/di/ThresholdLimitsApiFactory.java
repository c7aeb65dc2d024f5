/*
 * Returns the ThresholdLimitsApi that the module's provideDepositBalanceApi builds from the client
 * parameters, and rejects a null result with NullPointerException.
 */
package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.ThresholdLimitsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThresholdLimitsApiFactory implements Factory<ThresholdLimitsApi> {

  public static ThresholdLimitsApi proxyProvideDepositBalanceApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositBalanceApi(networkClientParameters));
  }
}
