package app.referafriend.di;

import fragment.host.RafConfig;

public final class RafServiceFactory implements ur.d<RafConfig> {
  /**
   * Stateless; each call goes back to provideRafDataProvider on the module.
   */
  public static RafConfig provideService(RafModule instance) {
    return ur.g.d(instance.provideRafDataProvider());
  }
}
