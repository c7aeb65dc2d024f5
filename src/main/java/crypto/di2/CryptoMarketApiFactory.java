/*
 * Supplies a CryptoMarketApi by passing the NetworkClientParameters to
 * CryptoNetworkModule.provideCryptoMarketApi. The parameters are fetched again on each get(), and
 * nothing is cached.
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoMarketApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoMarketApiFactory implements Factory<CryptoMarketApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Callable directly as well as from get(); checkNotNullFromProvides throws NullPointerException
   * if the module returns null.
   */
  public static CryptoMarketApi provideCryptoMarketApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoMarketApi(networkClientParameters));
  }

  public CryptoMarketApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoMarketApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoMarketApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoMarketApi get() {
    // Each call yields a separate result built from freshly resolved parameters.
    return provideCryptoMarketApi(module, networkClientParametersProvider.get());
  }
}
