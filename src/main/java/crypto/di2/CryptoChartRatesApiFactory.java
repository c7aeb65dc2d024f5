package crypto.di2;

import analytics.Logger2;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoChartRatesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoChartRatesApiFactory implements Factory<CryptoChartRatesApi> {
  /**
   * Passes the logger and client parameters to the module. A null result throws
   * NullPointerException before injection.
   */
  public static CryptoChartRatesApi provideCryptoChartRatesApi(CryptoNetworkModule instance,
      Logger2 logger2, NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoChartRatesApi(logger2, networkClientParameters));
  }
}
