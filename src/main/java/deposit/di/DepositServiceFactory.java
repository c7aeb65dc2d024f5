package deposit.di;

import com.fenretia.wallet.deposit.data.network.DepositService;
import com.fenretia.wallet.networking.NetworkClient;

public final class DepositServiceFactory implements ur.d<DepositService> {

  /**
   * DepositService is created by the module's provideDepositService from the client parameters.
   */
  public static DepositService proxyProvideDepositService(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return ur.g.d(instance.provideDepositService(networkClientParameters));
  }
}
