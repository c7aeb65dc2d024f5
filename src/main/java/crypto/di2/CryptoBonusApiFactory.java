/*
 * Supplies a CryptoBonusApi by handing a Logger2 and the NetworkClientParameters to
 * CryptoNetworkModule.provideCryptoBonusApi. The module is fixed at construction. get() resolves
 * both dependencies again on every call, so any single-instance behaviour has to come from how the
 * graph wraps this factory.
 */
package crypto.di2;

import analytics.Logger2;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoBonusApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoBonusApiFactory implements Factory<CryptoBonusApi> {
  private final CryptoNetworkModule module;
  private final Provider<Logger2> logger2Provider;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Shared by get() and direct callers; a null module result becomes a NullPointerException
   * through checkNotNullFromProvides.
   */
  public static CryptoBonusApi provideCryptoBonusApi(CryptoNetworkModule instance, Logger2 logger2,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoBonusApi(logger2, networkClientParameters));
  }

  public CryptoBonusApiFactory(CryptoNetworkModule module, Provider<Logger2> logger2Provider, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.logger2Provider = logger2Provider;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoBonusApiFactory create(CryptoNetworkModule module, Provider<Logger2> logger2Provider, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoBonusApiFactory(module, logger2Provider, networkClientParametersProvider);
  }

  @Override
  public CryptoBonusApi get() {
    // The logger is resolved before the network parameters, following the argument order.
    return provideCryptoBonusApi(module, logger2Provider.get(), networkClientParametersProvider.get());
  }
}
