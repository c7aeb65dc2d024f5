/*
 * Dagger factory that builds a BalanceNameMapper from the FundIconFactory module and a
 * BalanceIconMapper. get resolves iconMapperProvider again on every call and passes that mapper to
 * the static provide method, so the module sees whatever instance the provider returns at that
 * moment.
 */
package app.factory.provider;

import balance.ui2.BalanceNameMapper;
import ui.balance.BalanceIconMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ScopedProviderFactory implements Factory<BalanceNameMapper> {
  private final FundIconFactory module;
  private final Provider<BalanceIconMapper> iconMapperProvider;

  public ScopedProviderFactory(FundIconFactory module, Provider<BalanceIconMapper> iconMapperProvider) {
    this.module = module;
    this.iconMapperProvider = iconMapperProvider;
  }

  @Override
  public BalanceNameMapper get() {
    return provide(module, iconMapperProvider.get());
  }

  public static ScopedProviderFactory create(FundIconFactory module, Provider<BalanceIconMapper> iconMapperProvider) {
    return new ScopedProviderFactory(module, iconMapperProvider);
  }

  public static BalanceNameMapper provide(FundIconFactory reentrantProvider,
      BalanceIconMapper iconMapper) {
    // checkNotNullFromProvides throws if createRestrictedIconMapper returns null, so get never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(reentrantProvider.createRestrictedIconMapper(iconMapper));
  }
}
