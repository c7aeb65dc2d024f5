package deposit.di;

import com.fenretia.wallet.deposit.data.network.DepositService;
import com.fenretia.wallet.networking.NetworkClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositServiceFactory implements Factory<DepositService> {

  /**
   * DepositService is created by the module's provideDepositService from the client parameters.
   */
  public static DepositService proxyProvideDepositService(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositService(networkClientParameters));
  }
}
