package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.SuggestedActionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuggestedActionApiFactory implements Factory<SuggestedActionApi> {
  private final DepositNetworkModule module;

  private final Provider<NetworkClient.Parameters> networkClientParametersProvider;

  public SuggestedActionApiFactory(DepositNetworkModule module,
      Provider<NetworkClient.Parameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  @Override
  public SuggestedActionApi get() {
    return proxyProvideDepositWalletApi(module, networkClientParametersProvider.get());
  }

  /**
   * SuggestedActionApi is produced by provideDepositWalletApi from the network client parameters.
   */
  public static SuggestedActionApi proxyProvideDepositWalletApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositWalletApi(networkClientParameters));
  }
}
