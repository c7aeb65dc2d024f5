/*
 * Produces the WalletAccountApi by passing network client parameters to the module's
 * provideProvincesService; checkNotNullFromProvides rejects a null result with an exception.
 */
package app.wallet.di;

import app.wallet.api.WalletAccountApi;

import com.fenretia.wallet.networking.NetworkClient;
import inject.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientSecondFactory implements Factory<WalletAccountApi> {
  public static WalletAccountApi provideProvincesService(WalletDataModule instance,
      NetworkClient.NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideProvincesService(networkClientParameters));
  }
}
