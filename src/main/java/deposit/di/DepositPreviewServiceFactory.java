package deposit.di;

import com.fenretia.wallet.deposit.data.network.DepositPreviewService;
import com.fenretia.wallet.networking.NetworkClient;

public final class DepositPreviewServiceFactory implements ur.d<DepositPreviewService> {

  /**
   * The preview service is built from NetworkClient.Parameters, like the other deposit APIs in
   * this package.
   */
  public static DepositPreviewService proxyProvideDepositPreviewService(
      DepositNetworkModule instance, NetworkClient.Parameters networkClientParameters) {
    return ur.g.d(instance.provideDepositPreviewService(networkClientParameters));
  }
}
