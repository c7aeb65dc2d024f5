/*
 * Asks DepositNetworkModule's provideDepositApi for an AutoTopUpApi built from the given client
 * parameters; a null result raises NullPointerException through checkNotNullFromProvides.
 */
package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.AutoTopUpApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoTopUpApiFactory implements Factory<AutoTopUpApi> {

  public static AutoTopUpApi proxyProvideDepositApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositApi(networkClientParameters));
  }
}
