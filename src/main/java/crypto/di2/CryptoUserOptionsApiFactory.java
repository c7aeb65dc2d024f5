/*
 * Supplies a CryptoUserOptionsApi built by CryptoNetworkModule.provideCryptoUserOptionsApi from
 * the NetworkClientParameters. The module reference is stored at construction. The parameters are
 * fetched on each get(), with no memoisation.
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoUserOptionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoUserOptionsApiFactory implements Factory<CryptoUserOptionsApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Callable directly; checkNotNullFromProvides throws NullPointerException if the module returns
   * null.
   */
  public static CryptoUserOptionsApi provideCryptoUserOptionsApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoUserOptionsApi(networkClientParameters));
  }

  public CryptoUserOptionsApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoUserOptionsApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoUserOptionsApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoUserOptionsApi get() {
    // Each call builds a separate result from parameters resolved at that moment.
    return provideCryptoUserOptionsApi(module, networkClientParametersProvider.get());
  }
}
