package app.wallet.di;

import session.HtmlFormatter;
import inject.Factory;
import dagger.internal.Preconditions;

public final class NoArgRepositoryFactory implements Factory<HtmlFormatter> {
  /**
   * Takes no dependencies beyond the module; the result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static HtmlFormatter provideFeatureFlagRepository(WalletDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagRepository());
  }
}
