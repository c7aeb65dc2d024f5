/*
 * Supplies a CryptoExchangeApi. It combines a Moshi instance, the NetworkClientParameters and an
 * ErrorProcessorFactory through CryptoNetworkModule.provideCryptoExchangeApi. Unlike most
 * factories in this package, it needs no logger but does take the JSON adapter source and the
 * error processor factory. All three are resolved on every get(), and nothing is cached.
 */
package crypto.di2;

import com.squareup.moshi.Moshi;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import app.crypto.api.CryptoExchangeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoExchangeApiFactory implements Factory<CryptoExchangeApi> {
  private final CryptoNetworkModule module;
  private final Provider<Moshi> moshiProvider;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;
  /**
   * This dependency is added on top of the Moshi instance and the network parameters.
   */
  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  /**
   * Arguments must follow the module method's order: Moshi, parameters, then error processor
   * factory. checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static CryptoExchangeApi provideCryptoExchangeApi(CryptoNetworkModule instance, Moshi moshi,
      NetworkClientParameters networkClientParameters, ErrorProcessorFactory errorProcessorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoExchangeApi(moshi, networkClientParameters, errorProcessorFactory));
  }

  public CryptoExchangeApiFactory(CryptoNetworkModule module, Provider<Moshi> moshiProvider, Provider<NetworkClientParameters> networkClientParametersProvider, Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.networkClientParametersProvider = networkClientParametersProvider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
  }

  public static CryptoExchangeApiFactory create(CryptoNetworkModule module, Provider<Moshi> moshiProvider, Provider<NetworkClientParameters> networkClientParametersProvider, Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    return new CryptoExchangeApiFactory(module, moshiProvider, networkClientParametersProvider, errorProcessorFactoryProvider);
  }

  @Override
  public CryptoExchangeApi get() {
    // The three providers are called left to right, and a new result is built on each call.
    return provideCryptoExchangeApi(module, moshiProvider.get(), networkClientParametersProvider.get(), errorProcessorFactoryProvider.get());
  }
}
