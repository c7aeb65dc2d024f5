package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.DepositMonitorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DepositMonitorApiFactory implements Factory<DepositMonitorApi> {
  private final DepositNetworkModule module;

  private final Provider<NetworkClient.Parameters> networkClientParametersProvider;

  public DepositMonitorApiFactory(DepositNetworkModule module,
      Provider<NetworkClient.Parameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  @Override
  public DepositMonitorApi get() {
    return proxyProvideDepositInstrumentsApi(module, networkClientParametersProvider.get());
  }

  /**
   * DepositMonitorApi is produced by provideDepositInstrumentsApi from the network client
   * parameters.
   */
  public static DepositMonitorApi proxyProvideDepositInstrumentsApi(
      DepositNetworkModule instance, NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositInstrumentsApi(networkClientParameters));
  }
}
