package app.wallet.di;

import android.content.res.Resources;

import session.AvailabilityCheck;

public final class ResourcesStringsFactory implements ur.d<AvailabilityCheck> {
  /**
   * Forwards Resources to provideStringRepository and passes the result through ur.g.d.
   */
  public static AvailabilityCheck provideStringRepository(WalletDataModule instance,
      Resources resources) {
    return ur.g.d(instance.provideStringRepository(resources));
  }
}
