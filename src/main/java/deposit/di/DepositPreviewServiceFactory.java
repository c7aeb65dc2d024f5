/*
 * Supplies a DepositPreviewService by passing client parameters to the module's
 * provideDepositPreviewService. A null result from the module raises NullPointerException instead
 * of being injected.
 */
package deposit.di;

import com.fenretia.wallet.deposit.data.network.DepositPreviewService;
import com.fenretia.wallet.networking.NetworkClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DepositPreviewServiceFactory implements Factory<DepositPreviewService> {
  private final DepositNetworkModule module;

  private final Provider<NetworkClient.Parameters> networkClientParametersProvider;

  public DepositPreviewServiceFactory(
      DepositNetworkModule module, Provider<NetworkClient.Parameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  @Override
  public DepositPreviewService get() {
    // The parameters are read from the provider on every call and nothing is cached here, so each
    // get reaches the module again. Any reuse depends on the provider or on the module.
    return proxyProvideDepositPreviewService(module, networkClientParametersProvider.get());
  }

  public static DepositPreviewService proxyProvideDepositPreviewService(
      DepositNetworkModule instance, NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositPreviewService(networkClientParameters));
  }
}
