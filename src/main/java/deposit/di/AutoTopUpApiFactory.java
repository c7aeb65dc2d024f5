package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.AutoTopUpApi;

public final class AutoTopUpApiFactory implements ur.d<AutoTopUpApi> {

  /**
   * Builds AutoTopUpApi through the module's provideDepositApi, using the network client
   * parameters.
   */
  public static AutoTopUpApi proxyProvideDepositApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return ur.g.d(instance.provideDepositApi(networkClientParameters));
  }
}
