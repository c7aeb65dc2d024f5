package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.BankTransferDetailsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BankTransferDetailsApiFactory implements Factory<BankTransferDetailsApi> {
  private final DepositNetworkModule module;

  private final Provider<NetworkClient.Parameters> networkClientParametersProvider;

  public BankTransferDetailsApiFactory(DepositNetworkModule module,
      Provider<NetworkClient.Parameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  @Override
  public BankTransferDetailsApi get() {
    return proxyProvideDepositLimitsApi(module, networkClientParametersProvider.get());
  }

  /**
   * BankTransferDetailsApi is produced by provideDepositLimitsApi from the network client
   * parameters.
   */
  public static BankTransferDetailsApi proxyProvideDepositLimitsApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositLimitsApi(networkClientParameters));
  }
}
