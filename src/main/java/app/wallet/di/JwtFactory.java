package app.wallet.di;

import app.core.DateFormatHelper;

import session.DateFormatter;
import inject.Factory;
import dagger.internal.Preconditions;

public final class JwtFactory implements Factory<DateFormatter> {
  /**
   * Forwards the DateFormatHelper to provideDateFormatter and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static DateFormatter provideDateFormatter(WalletDataModule instance,
      DateFormatHelper dateFormatHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormatter(dateFormatHelper));
  }
}
