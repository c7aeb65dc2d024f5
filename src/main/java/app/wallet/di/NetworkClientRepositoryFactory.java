package app.wallet.di;

import app.wallet.api.CurrencyApi;

import com.fenretia.wallet.networking.NetworkClient;

public final class NetworkClientRepositoryFactory implements ur.d<CurrencyApi> {
  /**
   * Builds the CurrencyApi from shared network client parameters; the result is passed through
   * ur.g.d.
   */
  public static CurrencyApi provideCurrencyService(WalletDataModule instance,
      NetworkClient.NetworkClientParameters networkClientParameters) {
    return ur.g.d(instance.provideCurrencyService(networkClientParameters));
  }
}
