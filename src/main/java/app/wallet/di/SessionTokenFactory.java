/*
 * Turns the app.core WalletAccountRepository into a WalletAccountSource via the module's
 * provideWalletAccountCache; a null return makes checkNotNullFromProvides throw.
 */
package app.wallet.di;

import session.WalletAccountSource;
import inject.Factory;
import dagger.internal.Preconditions;

public final class SessionTokenFactory implements Factory<WalletAccountSource> {
  public static WalletAccountSource provideWalletAccountCache(WalletDataModule instance,
      app.core.WalletAccountRepository walletAccountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletAccountCache(walletAccountRepository));
  }
}
