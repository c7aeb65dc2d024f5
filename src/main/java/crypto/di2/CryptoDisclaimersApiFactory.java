package crypto.di2;

import analytics.Logger2;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoDisclaimersApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoDisclaimersApiFactory implements Factory<CryptoDisclaimersApi> {
  /**
   * Passes the logger and client parameters to the module. A null result fails here with
   * NullPointerException.
   */
  public static CryptoDisclaimersApi provideCryptoDisclaimersApi(CryptoNetworkModule instance, Logger2 logger2,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoDisclaimersApi(logger2, networkClientParameters));
  }
}
