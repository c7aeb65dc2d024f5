/*
 * Returns the CardVerificationApi that the module's provideDepositOptionsApi creates from the
 * given client parameters, and rejects a null result with NullPointerException.
 */
package deposit.di;

import com.fenretia.wallet.networking.NetworkClient;
import deposit.api.CardVerificationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardVerificationApiFactory implements Factory<CardVerificationApi> {

  public static CardVerificationApi proxyProvideDepositOptionsApi(DepositNetworkModule instance,
      NetworkClient.Parameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositOptionsApi(networkClientParameters));
  }
}
