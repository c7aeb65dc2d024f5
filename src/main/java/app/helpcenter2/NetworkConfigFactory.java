package app.helpcenter2;

import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkConfigFactory implements Factory<NetworkClient.NetworkClientParameters> {
  /**
   * Derives the my-cases network parameters from the incoming parameters through the module, which
   * receives them unchanged.
   */
  public static NetworkClient.NetworkClientParameters provideNetworkConfig(
      HelpCenterModule instance, NetworkClient.NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyCasesNetworkParameters(networkClientParameters));
  }
}
