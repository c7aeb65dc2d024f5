/*
 * Supplies a DepositOptionsApi from the module's provideDepositPaymentApi. It can be used as a
 * Factory instance or through the static method, and both routes end in the same null check.
 */
package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.DepositOptionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositOptionsApiFactory implements Factory<DepositOptionsApi> {

  private final DepositNetworkModule module;

  private final NetworkClient.Parameters networkClientParameters;

  public DepositOptionsApiFactory(DepositNetworkModule module,
      NetworkClient.Parameters networkClientParameters) {
    this.module = module;
    this.networkClientParameters = networkClientParameters;
  }

  @Override
  public DepositOptionsApi get() {
    // The parameters object is fixed at construction, so every call passes the module the same
    // instance. The module method still runs again on each call.
    return proxyProvideDepositPaymentApi(module, networkClientParameters);
  }

  public static DepositOptionsApi proxyProvideDepositPaymentApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositPaymentApi(networkClientParameters));
  }
}
