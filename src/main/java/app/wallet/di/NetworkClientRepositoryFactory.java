package app.wallet.di;

import app.wallet.api.CurrencyApi;

import com.fenretia.wallet.networking.NetworkClient;
import inject.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientRepositoryFactory implements Factory<CurrencyApi> {
  /**
   * Builds the CurrencyApi from shared network client parameters; the result is passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static CurrencyApi provideCurrencyService(WalletDataModule instance,
      NetworkClient.NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyService(networkClientParameters));
  }
}
