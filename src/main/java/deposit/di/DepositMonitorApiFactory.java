/*
 * Returns the DepositMonitorApi that the module's provideDepositInstrumentsApi creates from the
 * client parameters, throwing NullPointerException if that method returns null.
 */
package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.DepositMonitorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositMonitorApiFactory implements Factory<DepositMonitorApi> {

  public static DepositMonitorApi proxyProvideDepositInstrumentsApi(
      DepositNetworkModule instance, NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositInstrumentsApi(networkClientParameters));
  }
}
