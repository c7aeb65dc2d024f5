package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.CardVerificationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardVerificationApiFactory implements Factory<CardVerificationApi> {
  private final DepositNetworkModule module;

  private final Provider<NetworkClient.Parameters> networkClientParametersProvider;

  public CardVerificationApiFactory(DepositNetworkModule module,
      Provider<NetworkClient.Parameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  @Override
  public CardVerificationApi get() {
    return proxyProvideDepositOptionsApi(module, networkClientParametersProvider.get());
  }

  /**
   * CardVerificationApi is produced by the module's provideDepositOptionsApi from the client
   * parameters.
   */
  public static CardVerificationApi proxyProvideDepositOptionsApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositOptionsApi(networkClientParameters));
  }
}
