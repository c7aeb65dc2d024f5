package app.wallet.di;

import session.WalletAccountRepository;

public final class SessionFactory implements ur.d<WalletAccountRepository> {
  /**
   * Wraps the app.core WalletAccountRepository into the session-level repository via the module.
   */
  public static WalletAccountRepository provideWalletAccountRepository(WalletDataModule instance,
      app.core.WalletAccountRepository walletAccountRepository) {
    return ur.g.d(instance.provideWalletAccountRepository(walletAccountRepository));
  }
}
