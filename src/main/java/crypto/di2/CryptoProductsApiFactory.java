/*
 * Supplies a CryptoProductsApi built by CryptoNetworkModule.provideCryptoProductsApi from the
 * NetworkClientParameters. The module is stored at construction. The parameters are resolved per
 * get(), without memoisation.
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoProductsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoProductsApiFactory implements Factory<CryptoProductsApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Static so a component can call it without this factory; checkNotNullFromProvides throws
   * NullPointerException on a null module result.
   */
  public static CryptoProductsApi provideCryptoProductsApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoProductsApi(networkClientParameters));
  }

  public CryptoProductsApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoProductsApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoProductsApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoProductsApi get() {
    // A new result comes back from the module on each call.
    return provideCryptoProductsApi(module, networkClientParametersProvider.get());
  }
}
