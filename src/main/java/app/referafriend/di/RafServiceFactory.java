package app.referafriend.di;

import fragment.host.RafConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RafServiceFactory implements Factory<RafConfig> {
  /**
   * Stateless; each call goes back to provideRafDataProvider on the module.
   */
  public static RafConfig provideService(RafModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafDataProvider());
  }
}
