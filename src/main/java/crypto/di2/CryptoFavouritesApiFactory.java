package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoFavouritesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoFavouritesApiFactory implements Factory<CryptoFavouritesApi> {
  /**
   * Uses only the client parameters. A null result from the module throws NullPointerException
   * here.
   */
  public static CryptoFavouritesApi provideCryptoFavouritesApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoFavouritesApi(networkClientParameters));
  }
}
