/*
 * Produces a FlowValidator by handing the session storage to the module's
 * provideSessionRepository; a null result makes checkNotNullFromProvides throw.
 */
package app.wallet.di;

import session.FlowValidator;
import session.SessionStorage;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ConfigHolderFactory implements Factory<FlowValidator> {
  public static FlowValidator provideSessionRepository(WalletDataModule instance,
      SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(sessionStorage));
  }
}
