package app.wallet.di;

import android.content.res.Resources;

import session.CountryResolver;

public final class ResourcesFactory implements ur.d<CountryResolver> {
  /**
   * Forwards Resources to provideCountryNameRepository and passes the result through ur.g.d.
   */
  public static CountryResolver provideCountryNameRepository(WalletDataModule instance,
      Resources resources) {
    return ur.g.d(instance.provideCountryNameRepository(resources));
  }
}
