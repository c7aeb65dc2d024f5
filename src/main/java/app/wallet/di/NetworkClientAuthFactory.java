package app.wallet.di;

import app.wallet.api.CountryApi;

import com.fenretia.wallet.networking.NetworkClient;
import inject.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientAuthFactory implements Factory<CountryApi> {
  /**
   * Builds the CountryApi from shared network client parameters; the result goes through Preconditions.checkNotNullFromProvides.
   */
  public static CountryApi provideCountryService(WalletDataModule instance,
      NetworkClient.NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryService(networkClientParameters));
  }
}
