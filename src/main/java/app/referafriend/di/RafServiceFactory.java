/*
 * Supplies a RafConfig from RafModule.provideRafDataProvider; get delegates to the static
 * provideService, which throws through checkNotNullFromProvides if the module yields null.
 */
package app.referafriend.di;

import fragment.host.RafConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RafServiceFactory implements Factory<RafConfig> {
  private final RafModule instance;

  public RafServiceFactory(RafModule instance) {
    this.instance = instance;
  }

  @Override
  public RafConfig get() {
    return provideService(instance);
  }

  public static RafServiceFactory create(RafModule instance) {
    return new RafServiceFactory(instance);
  }

  public static RafConfig provideService(RafModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafDataProvider());
  }
}
