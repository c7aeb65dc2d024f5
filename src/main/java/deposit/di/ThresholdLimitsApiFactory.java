package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.ThresholdLimitsApi;

public final class ThresholdLimitsApiFactory implements ur.d<ThresholdLimitsApi> {

  /**
   * ThresholdLimitsApi comes from provideDepositBalanceApi. The method name follows the module,
   * not the returned type.
   */
  public static ThresholdLimitsApi proxyProvideDepositBalanceApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return ur.g.d(instance.provideDepositBalanceApi(networkClientParameters));
  }
}
