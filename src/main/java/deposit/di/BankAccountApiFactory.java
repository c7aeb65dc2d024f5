package deposit.di;

import analytics.Logger;
import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.BankAccountApi;

public final class BankAccountApiFactory implements ur.d<BankAccountApi> {

  /**
   * The logger is passed to the module together with the client parameters for this API.
   */
  public static BankAccountApi proxyProvideRapidAccountApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters, Logger logger) {
    return ur.g.d(instance.provideRapidAccountApi(networkClientParameters, logger));
  }
}
