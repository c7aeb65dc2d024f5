/*
 * Supplies a CountryWalletMapper built from Android Resources; the static method needs only the
 * module and a Resources instance, so it can be called without constructing the factory.
 */
package app.wallet.di;

import android.content.res.Resources;

import session.CountryWalletMapper;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ResourcesCacheFactory implements Factory<CountryWalletMapper> {
  /**
   * Forwards Resources to provideResourceRepository and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static CountryWalletMapper provideResourceRepository(WalletDataModule instance,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceRepository(resources));
  }
}
