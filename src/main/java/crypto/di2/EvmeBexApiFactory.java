package crypto.di2;

import analytics.Logger2;
import com.squareup.moshi.Moshi;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import app.crypto.api.EvmeBexApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvmeBexApiFactory implements Factory<EvmeBexApi> {
  /**
   * Moshi, the logger and ErrorProcessorFactory go unchanged to the module with the client
   * parameters. A null result throws NullPointerException at provision.
   */
  public static EvmeBexApi provideEvmeBexApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters, Moshi moshi, Logger2 logger2,
      ErrorProcessorFactory errorProcessorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideEvmeBexApi(networkClientParameters, moshi, logger2, errorProcessorFactory));
  }
}
