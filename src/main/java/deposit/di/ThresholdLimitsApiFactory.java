package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.ThresholdLimitsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThresholdLimitsApiFactory implements Factory<ThresholdLimitsApi> {
  private final DepositNetworkModule module;

  private final Provider<NetworkClient.Parameters> networkClientParametersProvider;

  public ThresholdLimitsApiFactory(DepositNetworkModule module,
      Provider<NetworkClient.Parameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  @Override
  public ThresholdLimitsApi get() {
    return proxyProvideDepositBalanceApi(module, networkClientParametersProvider.get());
  }

  /**
   * ThresholdLimitsApi comes from provideDepositBalanceApi. The method name follows the module,
   * not the returned type.
   */
  public static ThresholdLimitsApi proxyProvideDepositBalanceApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositBalanceApi(networkClientParameters));
  }
}
