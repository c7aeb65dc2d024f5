package app.wallet.di;

import session.VersionChecker;
import inject.Factory;
import dagger.internal.Preconditions;

public final class NoArgStoreFactory implements Factory<VersionChecker> {
  /**
   * Takes no dependencies beyond the module; the result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static VersionChecker provideEmptyRepository(WalletDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyRepository());
  }
}
