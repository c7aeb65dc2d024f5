package app.wallet.di;

import session.HtmlFormatter;

public final class NoArgRepositoryFactory implements ur.d<HtmlFormatter> {
  /**
   * Takes no dependencies beyond the module; the result is passed through ur.g.d.
   */
  public static HtmlFormatter provideFeatureFlagRepository(WalletDataModule instance) {
    return ur.g.d(instance.provideFeatureFlagRepository());
  }
}
