package crypto.di2;

import com.squareup.moshi.Moshi;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import app.crypto.api.CryptoExchangeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoExchangeApiFactory implements Factory<CryptoExchangeApi> {
  /**
   * The module takes Moshi first, then the client parameters and the error processor. A null
   * result throws NullPointerException.
   */
  public static CryptoExchangeApi provideCryptoExchangeApi(CryptoNetworkModule instance, Moshi moshi,
      NetworkClientParameters networkClientParameters, ErrorProcessorFactory errorProcessorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoExchangeApi(moshi, networkClientParameters, errorProcessorFactory));
  }
}
