package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoFeesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoFeesApiFactory implements Factory<CryptoFeesApi> {
  /**
   * Delegates to the module. A null result throws NullPointerException when it is provided.
   */
  public static CryptoFeesApi provideCryptoFeesApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoFeesApi(networkClientParameters));
  }
}
