/*
 * Supplies a RequestMoneyApi by resolving network client parameters, an error processor factory
 * and a Logger2 on each get and passing them to P2pModule.provideSendMoneyApi through the static
 * helper. Among the three factories with these inputs, this one's class name, result type and
 * module method each name something different.
 */
package app.di.p2p;

import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import javax.inject.Provider;

import analytics.Logger2;
import p2p.network.api.RequestMoneyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferRepositoryFactory implements Factory<RequestMoneyApi> {
  private final P2pModule module;

  private final Provider<NetworkClient.NetworkClientParameters> p2pProvider;

  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  private final Provider<Logger2> loggerProvider;

  public TransferRepositoryFactory(P2pModule module,
      Provider<NetworkClient.NetworkClientParameters> p2pProvider,
      Provider<ErrorProcessorFactory> errorProcessorFactoryProvider,
      Provider<Logger2> loggerProvider) {
    this.module = module;
    this.p2pProvider = p2pProvider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RequestMoneyApi get() {
    return provideTransferRepository(module, p2pProvider.get(), errorProcessorFactoryProvider.get(), loggerProvider.get());
  }

  public static RequestMoneyApi provideTransferRepository(P2pModule instance,
      NetworkClient.NetworkClientParameters p2p, ErrorProcessorFactory errorProcessorFactory,
      Logger2 logger) {
    // provideSendMoneyApi yields the RequestMoneyApi here; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneyApi(p2p, errorProcessorFactory, logger));
  }
}
