package app.referafriend.di;

import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RafNetworkClientFactory implements Factory<NetworkClient.NetworkClientParameters> {
  /**
   * Builds new parameters from the given client parameters and error processor factory; each call
   * asks the module again.
   */
  public static NetworkClient.NetworkClientParameters provideNetworkClient(RafModule instance,
      NetworkClient.NetworkClientParameters client, ErrorProcessorFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafNetworkParameters(client, factory));
  }
}
