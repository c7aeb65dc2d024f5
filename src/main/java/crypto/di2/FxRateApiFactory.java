package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.fxrate.FxRateApi;

public final class FxRateApiFactory implements Factory<FxRateApi> {
  /**
   * Comes from the crypto network module with its client parameters. A null result throws
   * NullPointerException.
   */
  public static FxRateApi provideFxRateApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideFxRateApi(networkClientParameters));
  }
}
