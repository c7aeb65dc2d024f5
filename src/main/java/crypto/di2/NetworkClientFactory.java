/*
 * Produces a NetworkClientParameters by passing an injected NetworkClientParameters, together with
 * a Moshi instance, a Logger2 and an ErrorProcessorFactory, to
 * CryptoNetworkModule.withCryptoConverters. The input and output share a type, so the provider
 * this factory takes must resolve to a different binding from the one the factory supplies.
 * Otherwise get() would keep requesting its own output. All four dependencies are fetched on each
 * get().
 */
package crypto.di2;

import analytics.Logger2;
import com.squareup.moshi.Moshi;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkClientFactory implements Factory<NetworkClientParameters> {
  private final CryptoNetworkModule module;
  /**
   * Supplies the input parameters that withCryptoConverters starts from; it is not this factory's
   * own output.
   */
  private final Provider<NetworkClientParameters> networkClientParametersProvider;
  private final Provider<Moshi> moshiProvider;
  private final Provider<Logger2> logger2Provider;
  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  /**
   * The static method is named provideNetworkClient but returns whatever withCryptoConverters
   * returns. checkNotNullFromProvides throws NullPointerException if that value is null.
   */
  public static NetworkClientParameters provideNetworkClient(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters, Moshi moshi, Logger2 logger2,
      ErrorProcessorFactory errorProcessorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.withCryptoConverters(networkClientParameters, moshi, logger2, errorProcessorFactory));
  }

  public NetworkClientFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider, Provider<Moshi> moshiProvider, Provider<Logger2> logger2Provider, Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
    this.moshiProvider = moshiProvider;
    this.logger2Provider = logger2Provider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
  }

  public static NetworkClientFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider, Provider<Moshi> moshiProvider, Provider<Logger2> logger2Provider, Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    return new NetworkClientFactory(module, networkClientParametersProvider, moshiProvider, logger2Provider, errorProcessorFactoryProvider);
  }

  @Override
  public NetworkClientParameters get() {
    // The incoming parameters are resolved first, then Moshi, the logger and the error processor
    // factory, in the order withCryptoConverters expects.
    return provideNetworkClient(module, networkClientParametersProvider.get(), moshiProvider.get(), logger2Provider.get(), errorProcessorFactoryProvider.get());
  }
}
