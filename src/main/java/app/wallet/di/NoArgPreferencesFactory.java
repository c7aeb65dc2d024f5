/*
 * Returns the module's SessionStorage, taking no inputs besides the module, and throws if the
 * module hands back null.
 */
package app.wallet.di;

import session.SessionStorage;
import inject.Factory;
import dagger.internal.Preconditions;

public final class NoArgPreferencesFactory implements Factory<SessionStorage> {
  public static SessionStorage provideSessionStorage(WalletDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStorage());
  }
}
