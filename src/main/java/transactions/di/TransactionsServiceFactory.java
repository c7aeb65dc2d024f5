/*
 * Builds a TransactionsApi from network client parameters, an error processor factory and a
 * Logger2 through TransactionsModule.provideTransactionHistoryApi, fetching all three from their
 * providers on each get().
 */
package transactions.di;

import com.fenretia.wallet.transactions.di.TransactionsModule;
import analytics.Logger2;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;
import transactionapi.TransactionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransactionsServiceFactory implements Factory<TransactionsApi> {
  /**
   * Supplies the network client parameters given as the first argument to
   * provideTransactionHistoryApi.
   */
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Supplies the error processor factory given as the second argument.
   */
  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  /**
   * Supplies the Logger2 instance given as the third argument to provideTransactionHistoryApi.
   */
  private final Provider<Logger2> configurationManagerProvider;

  public TransactionsServiceFactory(
      Provider<NetworkClientParameters> networkClientParametersProvider,
      Provider<ErrorProcessorFactory> errorProcessorFactoryProvider,
      Provider<Logger2> configurationManagerProvider) {
    this.networkClientParametersProvider = networkClientParametersProvider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public TransactionsApi get() {
    // Every call creates a new TransactionsModule and reads all three providers again, so each API
    // instance reflects their current values.
    return provideTransactionsService(new TransactionsModule(), networkClientParametersProvider.get(), errorProcessorFactoryProvider.get(), configurationManagerProvider.get());
  }

  public static TransactionsApi provideTransactionsService(TransactionsModule instance,
      NetworkClientParameters networkClientParameters,
      ErrorProcessorFactory errorProcessorFactory, Logger2 configurationManager) {
    // checkNotNullFromProvides throws if the module returns null instead of an API.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionHistoryApi(networkClientParameters, errorProcessorFactory, configurationManager));
  }
}
