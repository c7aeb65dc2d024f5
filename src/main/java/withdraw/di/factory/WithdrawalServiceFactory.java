/*
 * Builds the WithdrawalService by passing the network client parameters, a Moshi, an
 * ErrorProcessorFactory and a Logger2 to WithdrawModule.createWithdrawalService in that order.
 * Dagger's Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package withdraw.di.factory;

import analytics.Logger2;
import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;
import com.fenretia.wallet.withdraw.data.network.WithdrawalService;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalServiceFactory implements Factory<WithdrawalService> {
  public static WithdrawalService provideWithdrawalService(WithdrawModule instance,
      NetworkClient.NetworkClientParameters networkClientParameters, Moshi moshi,
      ErrorProcessorFactory errorProcessor, Logger2 logger) {
    return Preconditions.checkNotNull(instance.createWithdrawalService(networkClientParameters, moshi, errorProcessor, logger));
  }
}
