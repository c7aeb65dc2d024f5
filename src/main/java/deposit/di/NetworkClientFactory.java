/*
 * Derives NetworkClient.Parameters from an incoming Parameters value and an ErrorProcessorFactory,
 * both supplied by providers, through the module's provideNetworkClientParameters. The result has
 * the same type as one of its inputs, and the module decides how the two relate.
 */
package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkClientFactory implements Factory<NetworkClient.Parameters> {
  private final DepositNetworkModule module;

  private final Provider<NetworkClient.Parameters> networkClientParametersProvider;

  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  public NetworkClientFactory(DepositNetworkModule module,
      Provider<NetworkClient.Parameters> networkClientParametersProvider,
      Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
  }

  @Override
  public NetworkClient.Parameters get() {
    // Both providers are read on each call, parameters first and then the error processor factory,
    // since Java evaluates arguments left to right. The module runs anew every time, and a null
    // result raises NullPointerException.
    return proxyProvideNetworkClientParameters(module, networkClientParametersProvider.get(),
        errorProcessorFactoryProvider.get());
  }

  public static NetworkClient.Parameters proxyProvideNetworkClientParameters(
      DepositNetworkModule instance, NetworkClient.Parameters networkClientParameters,
      ErrorProcessorFactory errorProcessorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkClientParameters(networkClientParameters, errorProcessorFactory));
  }
}
