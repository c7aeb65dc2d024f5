package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoProfitApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoProfitApiFactory implements Factory<CryptoProfitApi> {
  /**
   * Uses only the client parameters. A null result from the module throws NullPointerException.
   */
  public static CryptoProfitApi provideCryptoProfitApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoProfitApi(networkClientParameters));
  }
}
