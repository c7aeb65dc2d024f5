package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.BankTransferDetailsApi;

public final class BankTransferDetailsApiFactory implements ur.d<BankTransferDetailsApi> {

  /**
   * BankTransferDetailsApi is produced by provideDepositLimitsApi from the network client
   * parameters.
   */
  public static BankTransferDetailsApi proxyProvideDepositLimitsApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return ur.g.d(instance.provideDepositLimitsApi(networkClientParameters));
  }
}
