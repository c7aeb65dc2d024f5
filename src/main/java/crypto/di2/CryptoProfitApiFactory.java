/*
 * Supplies a CryptoProfitApi by passing the NetworkClientParameters to
 * CryptoNetworkModule.provideCryptoProfitApi. get() resolves the parameters each time and does not
 * cache what the module returns.
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoProfitApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoProfitApiFactory implements Factory<CryptoProfitApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * always receive an object.
   */
  public static CryptoProfitApi provideCryptoProfitApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoProfitApi(networkClientParameters));
  }

  public CryptoProfitApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoProfitApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoProfitApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoProfitApi get() {
    // Parameters are pulled from the provider on every call before delegating.
    return provideCryptoProfitApi(module, networkClientParametersProvider.get());
  }
}
