package app.factory.provider;

import balance.ui2.BalanceNameMapper;
import ui.balance.BalanceIconMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScopedProviderFactory implements Factory<BalanceNameMapper> {
  public static BalanceNameMapper provide(FundIconFactory reentrantProvider,
      BalanceIconMapper iconMapper) {
    // Passes iconMapper to the factory unchanged on every call; nothing is kept between calls.
    return Preconditions.checkNotNullFromProvides(reentrantProvider.createRestrictedIconMapper(iconMapper));
  }
}
