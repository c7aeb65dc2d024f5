/*
 * Supplies a CryptoChartRatesApi by passing a Logger2 and the NetworkClientParameters to
 * CryptoNetworkModule.provideCryptoChartRatesApi. The module reference is stored once. The two
 * providers are queried on each get(), and the result is not cached by this class.
 */
package crypto.di2;

import analytics.Logger2;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoChartRatesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoChartRatesApiFactory implements Factory<CryptoChartRatesApi> {
  private final CryptoNetworkModule module;
  private final Provider<Logger2> logger2Provider;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Also callable without a factory instance; checkNotNullFromProvides throws NullPointerException
   * when the module returns null.
   */
  public static CryptoChartRatesApi provideCryptoChartRatesApi(CryptoNetworkModule instance,
      Logger2 logger2, NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoChartRatesApi(logger2, networkClientParameters));
  }

  public CryptoChartRatesApiFactory(CryptoNetworkModule module, Provider<Logger2> logger2Provider, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.logger2Provider = logger2Provider;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoChartRatesApiFactory create(CryptoNetworkModule module, Provider<Logger2> logger2Provider, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoChartRatesApiFactory(module, logger2Provider, networkClientParametersProvider);
  }

  @Override
  public CryptoChartRatesApi get() {
    // Each call builds a new result from freshly resolved logger and parameters.
    return provideCryptoChartRatesApi(module, logger2Provider.get(), networkClientParametersProvider.get());
  }
}
