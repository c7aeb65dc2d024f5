package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientFactory implements Factory<NetworkClient.Parameters> {

  /**
   * Input and output are both NetworkClient.Parameters. The module receives the incoming
   * parameters plus the error processor factory.
   */
  public static NetworkClient.Parameters proxyProvideNetworkClientParameters(
      DepositNetworkModule instance, NetworkClient.Parameters networkClientParameters,
      ErrorProcessorFactory errorProcessorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkClientParameters(networkClientParameters, errorProcessorFactory));
  }
}
