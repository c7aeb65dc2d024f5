package app.wallet.di;

import session.VersionChecker;

public final class NoArgStoreFactory implements ur.d<VersionChecker> {
  /**
   * Takes no dependencies beyond the module; the result is passed through ur.g.d.
   */
  public static VersionChecker provideEmptyRepository(WalletDataModule instance) {
    return ur.g.d(instance.provideEmptyRepository());
  }
}
