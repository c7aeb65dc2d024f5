package app.wallet.di;

import android.content.res.Resources;

import session.CountryWalletMapper;

public final class ResourcesCacheFactory implements ur.d<CountryWalletMapper> {
  /**
   * Forwards Resources to provideResourceRepository and passes the result through ur.g.d.
   */
  public static CountryWalletMapper provideResourceRepository(WalletDataModule instance,
      Resources resources) {
    return ur.g.d(instance.provideResourceRepository(resources));
  }
}
