package app.wallet.di;

import app.wallet.api.WalletAccountApi;

import com.fenretia.wallet.networking.NetworkClient;

public final class NetworkClientSecondFactory implements ur.d<WalletAccountApi> {
  /**
   * Returns a WalletAccountApi built from network client parameters via provideProvincesService.
   */
  public static WalletAccountApi provideProvincesService(WalletDataModule instance,
      NetworkClient.NetworkClientParameters networkClientParameters) {
    return ur.g.d(instance.provideProvincesService(networkClientParameters));
  }
}
