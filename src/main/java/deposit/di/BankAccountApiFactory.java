/*
 * Builds a BankAccountApi through the module's provideRapidAccountApi, passing both the client
 * parameters and the logger; a null result from the module raises NullPointerException.
 */
package deposit.di;

import analytics.Logger2;
import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.BankAccountApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankAccountApiFactory implements Factory<BankAccountApi> {

  public static BankAccountApi proxyProvideRapidAccountApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters, Logger2 logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideRapidAccountApi(networkClientParameters, logger));
  }
}
