/*
 * Produces a CryptoBalanceWithdrawApi by calling
 * CryptoNetworkModule.provideCryptoBalanceWithdrawApi. It combines four dependencies: the
 * NetworkClientParameters, a Moshi instance, a Logger2 and an ErrorProcessorFactory. The static
 * provide method is named differently from the module method it calls, so the produced type is set
 * by the Factory type argument and the module call, not by the class name. All four providers are
 * queried on every get(), and nothing is cached.
 */
package crypto.di2;

import analytics.Logger2;
import com.squareup.moshi.Moshi;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import app.crypto.api.CryptoBalanceWithdrawApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The Factory type argument, CryptoBalanceWithdrawApi, is the binding this class contributes to
 * the graph.
 */
public final class ErrorProcessingServiceFactory implements Factory<CryptoBalanceWithdrawApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;
  private final Provider<Moshi> moshiProvider;
  private final Provider<Logger2> logger2Provider;
  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  /**
   * The argument order (parameters, Moshi, logger, error processor factory) must match the module
   * method. checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static CryptoBalanceWithdrawApi provideErrorProcessingService(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters, Moshi moshi, Logger2 logger2,
      ErrorProcessorFactory errorProcessorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoBalanceWithdrawApi(networkClientParameters, moshi, logger2, errorProcessorFactory));
  }

  public ErrorProcessingServiceFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider, Provider<Moshi> moshiProvider, Provider<Logger2> logger2Provider, Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
    this.moshiProvider = moshiProvider;
    this.logger2Provider = logger2Provider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
  }

  public static ErrorProcessingServiceFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider, Provider<Moshi> moshiProvider, Provider<Logger2> logger2Provider, Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    return new ErrorProcessingServiceFactory(module, networkClientParametersProvider, moshiProvider, logger2Provider, errorProcessorFactoryProvider);
  }

  @Override
  public CryptoBalanceWithdrawApi get() {
    // The four providers are called left to right in the same order as the static method's
    // parameters, and a new result is built on each call.
    return provideErrorProcessingService(module, networkClientParametersProvider.get(), moshiProvider.get(), logger2Provider.get(), errorProcessorFactoryProvider.get());
  }
}
