/*
 * Supplies a CountryResolver derived from Android Resources via the module; as a static method it
 * needs no factory instance, only the module and the Resources to pass along.
 */
package app.wallet.di;

import android.content.res.Resources;

import session.CountryResolver;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<CountryResolver> {
  /**
   * Forwards Resources to provideCountryNameRepository and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static CountryResolver provideCountryNameRepository(WalletDataModule instance,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryNameRepository(resources));
  }
}
