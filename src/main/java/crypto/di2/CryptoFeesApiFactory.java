/*
 * Supplies a CryptoFeesApi by passing the NetworkClientParameters to
 * CryptoNetworkModule.provideCryptoFeesApi. The parameters are resolved on every get(), and the
 * result is not kept.
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoFeesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoFeesApiFactory implements Factory<CryptoFeesApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so null is
   * never injected.
   */
  public static CryptoFeesApi provideCryptoFeesApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoFeesApi(networkClientParameters));
  }

  public CryptoFeesApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoFeesApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoFeesApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoFeesApi get() {
    // Resolves the parameters and delegates to the static method on each call.
    return provideCryptoFeesApi(module, networkClientParametersProvider.get());
  }
}
