package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.SuggestedActionApi;

public final class SuggestedActionApiFactory implements ur.d<SuggestedActionApi> {

  /**
   * SuggestedActionApi is produced by provideDepositWalletApi from the network client parameters.
   */
  public static SuggestedActionApi proxyProvideDepositWalletApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return ur.g.d(instance.provideDepositWalletApi(networkClientParameters));
  }
}
