package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.CardVerificationApi;

public final class CardVerificationApiFactory implements ur.d<CardVerificationApi> {

  /**
   * CardVerificationApi is produced by the module's provideDepositOptionsApi from the client
   * parameters.
   */
  public static CardVerificationApi proxyProvideDepositOptionsApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return ur.g.d(instance.provideDepositOptionsApi(networkClientParameters));
  }
}
