package app.wallet.di;

import session.TextTransformer;
import inject.Factory;
import dagger.internal.Preconditions;

public final class NoArgServiceFactory implements Factory<TextTransformer> {
  /**
   * Takes no dependencies beyond the module; the result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static TextTransformer provideDeviceInfoSource(WalletDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoSource());
  }
}
