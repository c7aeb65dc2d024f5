/*
 * Supplies a DepositService by handing client parameters to the module's provideDepositService.
 * checkNotNullFromProvides rejects a null result with NullPointerException.
 */
package deposit.di;

import com.fenretia.wallet.deposit.data.network.DepositService;
import com.fenretia.wallet.networking.NetworkClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DepositServiceFactory implements Factory<DepositService> {
  private final DepositNetworkModule module;

  private final Provider<NetworkClient.Parameters> networkClientParametersProvider;

  public DepositServiceFactory(DepositNetworkModule module,
      Provider<NetworkClient.Parameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  @Override
  public DepositService get() {
    // The parameters are pulled from the provider each time, and the module method runs on every
    // call; this factory keeps no previous result.
    return proxyProvideDepositService(module, networkClientParametersProvider.get());
  }

  public static DepositService proxyProvideDepositService(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositService(networkClientParameters));
  }
}
