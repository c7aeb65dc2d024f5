/*
 * Dagger factory that supplies a MeltaRioRenderer from the FundIconFactory module's
 * createDefaultIconMapper. get calls the static provide on every request and caches nothing, and
 * checkNotNullFromProvides throws if the module returns null.
 */
package app.factory.provider;

import balance.ui2.MeltaRioRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<MeltaRioRenderer> {
  private final FundIconFactory module;

  public ProviderFactory(FundIconFactory module) {
    this.module = module;
  }

  @Override
  public MeltaRioRenderer get() {
    return provide(module);
  }

  public static ProviderFactory create(FundIconFactory module) {
    return new ProviderFactory(module);
  }

  public static MeltaRioRenderer provide(FundIconFactory reentrantProvider) {
    return Preconditions.checkNotNullFromProvides(reentrantProvider.createDefaultIconMapper());
  }
}
