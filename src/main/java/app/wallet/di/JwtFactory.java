package app.wallet.di;

import app.core.DateFormatHelper;

import session.DateFormatter;

public final class JwtFactory implements ur.d<DateFormatter> {
  /**
   * Forwards the DateFormatHelper to provideDateFormatter and passes the result through ur.g.d.
   */
  public static DateFormatter provideDateFormatter(WalletDataModule instance,
      DateFormatHelper dateFormatHelper) {
    return ur.g.d(instance.provideDateFormatter(dateFormatHelper));
  }
}
