/*
 * Produces the IpDetailsApi from the shared network client parameters through the module's
 * provideIpToCountryService, and throws through checkNotNullFromProvides when the module returns
 * null.
 */
package app.wallet.di;

import app.wallet.api.IpDetailsApi;

import com.fenretia.wallet.networking.NetworkClient;
import inject.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientDependencyFactory implements Factory<IpDetailsApi> {
  public static IpDetailsApi provideIpToCountryService(WalletDataModule instance,
      NetworkClient.NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideIpToCountryService(networkClientParameters));
  }
}
