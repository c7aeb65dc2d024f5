/*
 * Supplies a CryptoTriggersService by passing the NetworkClientParameters to
 * CryptoNetworkModule.provideCryptoTriggersService. Unlike its neighbours it produces a type from
 * the crypto data network package rather than an api package. Its wiring is the same: the
 * parameters are resolved on every get().
 */
package crypto.di2;

import com.fenretia.wallet.crypto.data.network.CryptoTriggersService;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoTriggersServiceFactory implements Factory<CryptoTriggersService> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
   * service is never injected.
   */
  public static CryptoTriggersService provideCryptoTriggersService(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoTriggersService(networkClientParameters));
  }

  public CryptoTriggersServiceFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoTriggersServiceFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoTriggersServiceFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoTriggersService get() {
    // No result is kept between calls; each get() delegates again.
    return provideCryptoTriggersService(module, networkClientParametersProvider.get());
  }
}
