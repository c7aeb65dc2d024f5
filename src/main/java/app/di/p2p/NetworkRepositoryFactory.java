/*
 * Supplies a SendMoneyContactsApi by passing network client parameters and an error processor
 * factory to P2pModule.provideP2pApi; get pulls both inputs from their providers on every call and
 * routes through the static helper.
 */
package app.di.p2p;

import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import javax.inject.Provider;

import p2p.network.api.SendMoneyContactsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkRepositoryFactory implements Factory<SendMoneyContactsApi> {
  private final P2pModule module;

  private final Provider<NetworkClient.NetworkClientParameters> p2pProvider;

  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  public NetworkRepositoryFactory(P2pModule module,
      Provider<NetworkClient.NetworkClientParameters> p2pProvider,
      Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    this.module = module;
    this.p2pProvider = p2pProvider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
  }

  @Override
  public SendMoneyContactsApi get() {
    // The parameters provider is queried before the error processor provider, and each get makes a
    // fresh module call, since nothing is cached here.
    return provideNetworkRepository(module, p2pProvider.get(), errorProcessorFactoryProvider.get());
  }

  public static SendMoneyContactsApi provideNetworkRepository(P2pModule instance,
      NetworkClient.NetworkClientParameters p2p, ErrorProcessorFactory errorProcessorFactory) {
    // Throws NullPointerException if the module method returns null, so this binding can never
    // yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideP2pApi(p2p, errorProcessorFactory));
  }
}
