/*
 * Supplies a CryptoFavouritesApi built by CryptoNetworkModule.provideCryptoFavouritesApi from the
 * NetworkClientParameters. The module is fixed at construction. The parameters are fetched from
 * their provider on each get().
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoFavouritesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoFavouritesApiFactory implements Factory<CryptoFavouritesApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Usable directly without a factory; a null module result becomes a NullPointerException through
   * checkNotNullFromProvides.
   */
  public static CryptoFavouritesApi provideCryptoFavouritesApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoFavouritesApi(networkClientParameters));
  }

  public CryptoFavouritesApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoFavouritesApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoFavouritesApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoFavouritesApi get() {
    // No caching here, so each call produces a separate result.
    return provideCryptoFavouritesApi(module, networkClientParametersProvider.get());
  }
}
