package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.DepositMonitorApi;

public final class DepositMonitorApiFactory implements ur.d<DepositMonitorApi> {

  /**
   * DepositMonitorApi is produced by provideDepositInstrumentsApi from the network client
   * parameters.
   */
  public static DepositMonitorApi proxyProvideDepositInstrumentsApi(
      DepositNetworkModule instance, NetworkClient.Parameters networkClientParameters) {
    return ur.g.d(instance.provideDepositInstrumentsApi(networkClientParameters));
  }
}
