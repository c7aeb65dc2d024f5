package app.wallet.di;

import session.TextTransformer;

public final class NoArgServiceFactory implements ur.d<TextTransformer> {
  /**
   * Takes no dependencies beyond the module; the result is passed through ur.g.d.
   */
  public static TextTransformer provideDeviceInfoSource(WalletDataModule instance) {
    return ur.g.d(instance.provideDeviceInfoSource());
  }
}
