package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoExchangeRatesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoExchangeRatesApiFactory implements Factory<CryptoExchangeRatesApi> {
  /**
   * Delegates to CryptoNetworkModule. If the module returns null, this throws NullPointerException
   * when it is provided.
   */
  public static CryptoExchangeRatesApi provideCryptoExchangeRatesApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoExchangeRatesApi(networkClientParameters));
  }
}
