/*
 * Supplies a CryptoRegulatoryApi from the NetworkClientParameters through
 * CryptoNetworkModule.provideCryptoRegulatoryApi. The module is fixed for the factory's lifetime.
 * The parameters are fetched again on each get().
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoRegulatoryApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoRegulatoryApiFactory implements Factory<CryptoRegulatoryApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Used by get() and usable on its own; a null module result is turned into a
   * NullPointerException by checkNotNullFromProvides.
   */
  public static CryptoRegulatoryApi provideCryptoRegulatoryApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoRegulatoryApi(networkClientParameters));
  }

  public CryptoRegulatoryApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoRegulatoryApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoRegulatoryApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoRegulatoryApi get() {
    // Each call goes back to the module, so results are not shared by this class.
    return provideCryptoRegulatoryApi(module, networkClientParametersProvider.get());
  }
}
