package deposit.di;

import com.fenretia.wallet.deposit.data.network.DepositPreviewService;
import com.fenretia.wallet.networking.NetworkClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositPreviewServiceFactory implements Factory<DepositPreviewService> {

  /**
   * The preview service is built from NetworkClient.Parameters, like the other deposit APIs in
   * this package.
   */
  public static DepositPreviewService proxyProvideDepositPreviewService(
      DepositNetworkModule instance, NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositPreviewService(networkClientParameters));
  }
}
