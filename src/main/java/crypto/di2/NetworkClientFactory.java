package crypto.di2;

import analytics.Logger2;
import com.squareup.moshi.Moshi;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientFactory implements Factory<NetworkClientParameters> {
  /**
   * Derives a NetworkClientParameters from the incoming one through withCryptoConverters, passing
   * Moshi, the logger and ErrorProcessorFactory. A null result throws NullPointerException.
   */
  public static NetworkClientParameters provideNetworkClient(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters, Moshi moshi, Logger2 logger2,
      ErrorProcessorFactory errorProcessorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.withCryptoConverters(networkClientParameters, moshi, logger2, errorProcessorFactory));
  }
}
