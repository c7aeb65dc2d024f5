package deposit.di;

import analytics.Logger2;
import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.BankAccountApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BankAccountApiFactory implements Factory<BankAccountApi> {
  private final DepositNetworkModule module;

  private final Provider<NetworkClient.Parameters> networkClientParametersProvider;

  private final Provider<Logger2> loggerProvider;

  public BankAccountApiFactory(DepositNetworkModule module,
      Provider<NetworkClient.Parameters> networkClientParametersProvider,
      Provider<Logger2> loggerProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BankAccountApi get() {
    return proxyProvideRapidAccountApi(module,
        networkClientParametersProvider.get(),
        loggerProvider.get());
  }

  /**
   * The logger is passed to the module together with the client parameters for this API.
   */
  public static BankAccountApi proxyProvideRapidAccountApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters, Logger2 logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideRapidAccountApi(networkClientParameters, logger));
  }
}
