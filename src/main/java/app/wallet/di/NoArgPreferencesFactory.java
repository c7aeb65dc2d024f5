package app.wallet.di;

import session.SessionStorage;

public final class NoArgPreferencesFactory implements ur.d<SessionStorage> {
  /**
   * Source of the SessionStorage that ConfigHolderFactory's provider consumes.
   */
  public static SessionStorage provideSessionStorage(WalletDataModule instance) {
    return ur.g.d(instance.provideSessionStorage());
  }
}
