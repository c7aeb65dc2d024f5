package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.DepositOptionsApi;

public final class DepositOptionsApiFactory implements ur.d<DepositOptionsApi> {

  /**
   * DepositOptionsApi is created by provideDepositPaymentApi from the network client parameters.
   */
  public static DepositOptionsApi proxyProvideDepositPaymentApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return ur.g.d(instance.provideDepositPaymentApi(networkClientParameters));
  }
}
