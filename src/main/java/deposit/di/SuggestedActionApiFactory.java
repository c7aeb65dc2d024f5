/*
 * Returns the SuggestedActionApi that the module's provideDepositWalletApi builds from the client
 * parameters, throwing NullPointerException if the module returns null.
 */
package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.SuggestedActionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestedActionApiFactory implements Factory<SuggestedActionApi> {

  public static SuggestedActionApi proxyProvideDepositWalletApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositWalletApi(networkClientParameters));
  }
}
