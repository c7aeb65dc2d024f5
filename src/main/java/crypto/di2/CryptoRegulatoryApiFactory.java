package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoRegulatoryApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoRegulatoryApiFactory implements Factory<CryptoRegulatoryApi> {
  /**
   * Uses only the client parameters. A null result from the module throws NullPointerException
   * here.
   */
  public static CryptoRegulatoryApi provideCryptoRegulatoryApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoRegulatoryApi(networkClientParameters));
  }
}
