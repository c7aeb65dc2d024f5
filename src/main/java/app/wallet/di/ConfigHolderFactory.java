package app.wallet.di;

import session.FlowValidator;
import session.SessionStorage;

public final class ConfigHolderFactory implements ur.d<FlowValidator> {
  /**
   * Depends on a SessionStorage, which NoArgPreferencesFactory provides from the same module.
   */
  public static FlowValidator provideSessionRepository(WalletDataModule instance,
      SessionStorage sessionStorage) {
    return ur.g.d(instance.provideSessionRepository(sessionStorage));
  }
}
