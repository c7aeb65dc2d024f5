/*
 * Wraps an app.core WalletAccountRepository into the session WalletAccountRepository through the
 * module, with a null result rejected by checkNotNullFromProvides.
 */
package app.wallet.di;

import session.WalletAccountRepository;
import inject.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<WalletAccountRepository> {
  public static WalletAccountRepository provideWalletAccountRepository(WalletDataModule instance,
      app.core.WalletAccountRepository walletAccountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletAccountRepository(walletAccountRepository));
  }
}
