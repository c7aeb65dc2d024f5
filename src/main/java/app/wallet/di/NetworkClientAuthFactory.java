package app.wallet.di;

import app.wallet.api.CountryApi;

import com.fenretia.wallet.networking.NetworkClient;

public final class NetworkClientAuthFactory implements ur.d<CountryApi> {
  /**
   * Builds the CountryApi from shared network client parameters; the result goes through ur.g.d.
   */
  public static CountryApi provideCountryService(WalletDataModule instance,
      NetworkClient.NetworkClientParameters networkClientParameters) {
    return ur.g.d(instance.provideCountryService(networkClientParameters));
  }
}
