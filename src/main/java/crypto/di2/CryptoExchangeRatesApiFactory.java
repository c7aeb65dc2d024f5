/*
 * Supplies a CryptoExchangeRatesApi from the NetworkClientParameters alone, through
 * CryptoNetworkModule.provideCryptoExchangeRatesApi. get() resolves the parameters on each call
 * and returns whatever the module builds.
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoExchangeRatesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoExchangeRatesApiFactory implements Factory<CryptoExchangeRatesApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Static path used by get(); checkNotNullFromProvides throws NullPointerException if the module
   * returns null.
   */
  public static CryptoExchangeRatesApi provideCryptoExchangeRatesApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoExchangeRatesApi(networkClientParameters));
  }

  public CryptoExchangeRatesApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoExchangeRatesApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoExchangeRatesApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoExchangeRatesApi get() {
    // The parameters provider is queried anew on every invocation.
    return provideCryptoExchangeRatesApi(module, networkClientParametersProvider.get());
  }
}
