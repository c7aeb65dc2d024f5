package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoProductsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoProductsApiFactory implements Factory<CryptoProductsApi> {
  /**
   * Delegates to the module with the client parameters. A null result throws NullPointerException.
   */
  public static CryptoProductsApi provideCryptoProductsApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoProductsApi(networkClientParameters));
  }
}
