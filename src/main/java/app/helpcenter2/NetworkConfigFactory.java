package app.helpcenter2;

import com.fenretia.wallet.networking.NetworkClient;

import ur.d;
import ur.g;

public final class NetworkConfigFactory implements d<NetworkClient.NetworkClientParameters> {
  /**
   * Derives the my-cases network parameters from the incoming parameters through the module, which
   * receives them unchanged.
   */
  public static NetworkClient.NetworkClientParameters provideNetworkConfig(
      HelpCenterModule instance, NetworkClient.NetworkClientParameters networkClientParameters) {
    return g.d(instance.provideMyCasesNetworkParameters(networkClientParameters));
  }
}
