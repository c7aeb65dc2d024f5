/*
 * Returns the BankTransferDetailsApi that the module's provideDepositLimitsApi creates from the
 * client parameters, failing with NullPointerException if the module gives null.
 */
package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.BankTransferDetailsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankTransferDetailsApiFactory implements Factory<BankTransferDetailsApi> {

  public static BankTransferDetailsApi proxyProvideDepositLimitsApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositLimitsApi(networkClientParameters));
  }
}
