package crypto.di2;

import analytics.Logger2;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoBonusApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoBonusApiFactory implements Factory<CryptoBonusApi> {
  /**
   * The logger and client parameters go to the module unchanged. A null result throws
   * NullPointerException when it is provided.
   */
  public static CryptoBonusApi provideCryptoBonusApi(CryptoNetworkModule instance, Logger2 logger2,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoBonusApi(logger2, networkClientParameters));
  }
}
