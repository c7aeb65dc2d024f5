package app.wallet.di;

import app.wallet.api.IpDetailsApi;

import com.fenretia.wallet.networking.NetworkClient;

public final class NetworkClientDependencyFactory implements ur.d<IpDetailsApi> {
  /**
   * Builds the IpDetailsApi from shared network client parameters; CompositeServiceFactory
   * consumes it.
   */
  public static IpDetailsApi provideIpToCountryService(WalletDataModule instance,
      NetworkClient.NetworkClientParameters networkClientParameters) {
    return ur.g.d(instance.provideIpToCountryService(networkClientParameters));
  }
}
