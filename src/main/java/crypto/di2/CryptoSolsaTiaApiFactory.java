/*
 * Supplies a CryptoSolsaTiaApi by handing the NetworkClientParameters to
 * CryptoNetworkModule.provideCryptoSolsaTiaApi. The module is stored once. The parameters are
 * fetched per get(), without caching.
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoSolsaTiaApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoSolsaTiaApiFactory implements Factory<CryptoSolsaTiaApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Shared by get() and direct callers; a null module result makes checkNotNullFromProvides throw
   * NullPointerException.
   */
  public static CryptoSolsaTiaApi provideCryptoSolsaTiaApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoSolsaTiaApi(networkClientParameters));
  }

  public CryptoSolsaTiaApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoSolsaTiaApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoSolsaTiaApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoSolsaTiaApi get() {
    // Every invocation asks the module for a new result using freshly resolved parameters.
    return provideCryptoSolsaTiaApi(module, networkClientParametersProvider.get());
  }
}
