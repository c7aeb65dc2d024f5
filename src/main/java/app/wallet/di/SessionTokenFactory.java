package app.wallet.di;

import session.WalletAccountSource;

public final class SessionTokenFactory implements ur.d<WalletAccountSource> {
  /**
   * Same input type as SessionFactory, but produces a WalletAccountSource via
   * provideWalletAccountCache.
   */
  public static WalletAccountSource provideWalletAccountCache(WalletDataModule instance,
      app.core.WalletAccountRepository walletAccountRepository) {
    return ur.g.d(instance.provideWalletAccountCache(walletAccountRepository));
  }
}
