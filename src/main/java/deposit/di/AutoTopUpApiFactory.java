package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.AutoTopUpApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoTopUpApiFactory implements Factory<AutoTopUpApi> {
  private final DepositNetworkModule module;

  private final Provider<NetworkClient.Parameters> networkClientParametersProvider;

  public AutoTopUpApiFactory(DepositNetworkModule module,
      Provider<NetworkClient.Parameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  @Override
  public AutoTopUpApi get() {
    return proxyProvideDepositApi(module, networkClientParametersProvider.get());
  }

  /**
   * Builds AutoTopUpApi through the module's provideDepositApi, using the network client
   * parameters.
   */
  public static AutoTopUpApi proxyProvideDepositApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositApi(networkClientParameters));
  }
}
