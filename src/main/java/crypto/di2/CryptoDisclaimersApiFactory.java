/*
 * Supplies a CryptoDisclaimersApi by giving a Logger2 and the NetworkClientParameters to
 * CryptoNetworkModule.provideCryptoDisclaimersApi. The module is kept for the factory's lifetime.
 * Both dependencies are pulled from their providers on every get(), with no memoisation here.
 */
package crypto.di2;

import analytics.Logger2;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoDisclaimersApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoDisclaimersApiFactory implements Factory<CryptoDisclaimersApi> {
  private final CryptoNetworkModule module;
  private final Provider<Logger2> logger2Provider;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Static so generated components can call it directly; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static CryptoDisclaimersApi provideCryptoDisclaimersApi(CryptoNetworkModule instance, Logger2 logger2,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoDisclaimersApi(logger2, networkClientParameters));
  }

  public CryptoDisclaimersApiFactory(CryptoNetworkModule module, Provider<Logger2> logger2Provider, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.logger2Provider = logger2Provider;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoDisclaimersApiFactory create(CryptoNetworkModule module, Provider<Logger2> logger2Provider, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoDisclaimersApiFactory(module, logger2Provider, networkClientParametersProvider);
  }

  @Override
  public CryptoDisclaimersApi get() {
    // The logger is resolved first, then the parameters, in the order provideCryptoDisclaimersApi
    // takes them.
    return provideCryptoDisclaimersApi(module, logger2Provider.get(), networkClientParametersProvider.get());
  }
}
