/*
 * Supplies a SendMoneyCurrenciesApi by passing network client parameters, an error processor
 * factory and a Logger2 to P2pModule.provideRequestMoneyApi. The three inputs come from providers
 * on each get and go through the static helper. StatusRepositoryFactory and
 * TransferRepositoryFactory take the same three inputs but call other module methods for other API
 * types.
 */
package app.di.p2p;

import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import javax.inject.Provider;

import analytics.Logger2;
import p2p.network.api.SendMoneyCurrenciesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyTransactionRepositoryFactory implements Factory<SendMoneyCurrenciesApi> {
  private final P2pModule module;

  private final Provider<NetworkClient.NetworkClientParameters> p2pProvider;

  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  private final Provider<Logger2> loggerProvider;

  public SendMoneyTransactionRepositoryFactory(P2pModule module,
      Provider<NetworkClient.NetworkClientParameters> p2pProvider,
      Provider<ErrorProcessorFactory> errorProcessorFactoryProvider,
      Provider<Logger2> loggerProvider) {
    this.module = module;
    this.p2pProvider = p2pProvider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SendMoneyCurrenciesApi get() {
    return provideSendMoneyTransactionRepository(module, p2pProvider.get(), errorProcessorFactoryProvider.get(), loggerProvider.get());
  }

  public static SendMoneyCurrenciesApi provideSendMoneyTransactionRepository(P2pModule instance,
      NetworkClient.NetworkClientParameters p2p, ErrorProcessorFactory errorProcessorFactory,
      Logger2 logger) {
    // The module method is provideRequestMoneyApi, even though the type produced is
    // SendMoneyCurrenciesApi; a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestMoneyApi(p2p, errorProcessorFactory, logger));
  }
}
