package crypto.di2;

import analytics.Logger2;
import com.squareup.moshi.Moshi;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import app.crypto.api.CryptoBalanceWithdrawApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorProcessingServiceFactory implements Factory<CryptoBalanceWithdrawApi> {
  /**
   * The binding produced is CryptoBalanceWithdrawApi. Moshi, the logger and ErrorProcessorFactory
   * pass straight to the module, and a null result throws NullPointerException.
   */
  public static CryptoBalanceWithdrawApi provideErrorProcessingService(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters, Moshi moshi, Logger2 logger2,
      ErrorProcessorFactory errorProcessorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorProcessingService(networkClientParameters, moshi, logger2, errorProcessorFactory));
  }
}
