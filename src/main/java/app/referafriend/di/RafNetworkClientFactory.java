/*
 * Produces NetworkClient.NetworkClientParameters from other NetworkClientParameters plus an
 * ErrorProcessorFactory, through RafModule.provideRafNetworkParameters. get reads both providers
 * on every call and hands the values to provideNetworkClient. provideNetworkClient calls
 * checkNotNullFromProvides, which throws if the module returns null.
 */
package app.referafriend.di;

import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class RafNetworkClientFactory implements Factory<NetworkClient.NetworkClientParameters> {
  private final RafModule instance;
  private final Provider<NetworkClient.NetworkClientParameters> clientProvider;
  private final Provider<ErrorProcessorFactory> factoryProvider;

  public RafNetworkClientFactory(RafModule instance, Provider<NetworkClient.NetworkClientParameters> clientProvider, Provider<ErrorProcessorFactory> factoryProvider) {
    this.instance = instance;
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NetworkClient.NetworkClientParameters get() {
    // The providers are read in argument order, client first and then factory, and the module
    // method runs again on each call.
    return provideNetworkClient(instance, clientProvider.get(), factoryProvider.get());
  }

  public static RafNetworkClientFactory create(RafModule instance, Provider<NetworkClient.NetworkClientParameters> clientProvider, Provider<ErrorProcessorFactory> factoryProvider) {
    return new RafNetworkClientFactory(instance, clientProvider, factoryProvider);
  }

  public static NetworkClient.NetworkClientParameters provideNetworkClient(RafModule instance,
      NetworkClient.NetworkClientParameters client, ErrorProcessorFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafNetworkParameters(client, factory));
  }
}
