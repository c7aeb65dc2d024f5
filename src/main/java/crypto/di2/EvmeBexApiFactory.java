/*
 * Supplies an EvmeBexApi through CryptoNetworkModule.provideEvmeBexApi. It passes four
 * dependencies: the NetworkClientParameters, a Moshi instance, a Logger2 and an
 * ErrorProcessorFactory. The module is fixed at construction, while each dependency is resolved
 * again on every get(). The result is whatever the module returns, checked for null but not
 * cached.
 */
package crypto.di2;

import analytics.Logger2;
import com.squareup.moshi.Moshi;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import app.crypto.api.EvmeBexApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EvmeBexApiFactory implements Factory<EvmeBexApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;
  private final Provider<Moshi> moshiProvider;
  private final Provider<Logger2> logger2Provider;
  /**
   * The error processor factory is taken together with Moshi and the logger, the same set the
   * balance-withdraw factory uses.
   */
  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  /**
   * Parameters must stay in the module method's order (parameters, Moshi, logger, error processor
   * factory). checkNotNullFromProvides throws NullPointerException on a null module result.
   */
  public static EvmeBexApi provideEvmeBexApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters, Moshi moshi, Logger2 logger2,
      ErrorProcessorFactory errorProcessorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideEvmeBexApi(networkClientParameters, moshi, logger2, errorProcessorFactory));
  }

  public EvmeBexApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider, Provider<Moshi> moshiProvider, Provider<Logger2> logger2Provider, Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
    this.moshiProvider = moshiProvider;
    this.logger2Provider = logger2Provider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
  }

  public static EvmeBexApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider, Provider<Moshi> moshiProvider, Provider<Logger2> logger2Provider, Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    return new EvmeBexApiFactory(module, networkClientParametersProvider, moshiProvider, logger2Provider, errorProcessorFactoryProvider);
  }

  @Override
  public EvmeBexApi get() {
    // The providers are evaluated left to right, so the network parameters are resolved first and
    // the error processor factory last.
    return provideEvmeBexApi(module, networkClientParametersProvider.get(), moshiProvider.get(), logger2Provider.get(), errorProcessorFactoryProvider.get());
  }
}
