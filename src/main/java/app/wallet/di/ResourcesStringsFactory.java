/*
 * Supplies an AvailabilityCheck built by the module from Android Resources; the static call takes
 * the module and Resources and makes a null module result fail at once rather than propagate.
 */
package app.wallet.di;

import android.content.res.Resources;

import session.AvailabilityCheck;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ResourcesStringsFactory implements Factory<AvailabilityCheck> {
  /**
   * Forwards Resources to provideStringRepository and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static AvailabilityCheck provideStringRepository(WalletDataModule instance,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideStringRepository(resources));
  }
}
