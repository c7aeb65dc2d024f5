package app.factory.provider;

import balance.ui2.BalanceNameMapper;
import ui.balance.BalanceIconMapper;
import ur.d;
import ur.g;

public final class ScopedProviderFactory implements d<BalanceNameMapper> {
  public static BalanceNameMapper provide(FundIconFactory reentrantProvider,
      BalanceIconMapper iconMapper) {
    // Passes iconMapper to the factory unchanged on every call; nothing is kept between calls.
    return g.d(reentrantProvider.createRestrictedIconMapper(iconMapper));
  }
}
