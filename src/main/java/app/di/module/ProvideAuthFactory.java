package app.di.module;

import navigation2.FeatureConfig;

public final class ProvideAuthFactory implements ur.d<FeatureConfig> {

  /**
   * The FeatureConfig comes from the module's provideFeatureToggles, via ur.g.d.
   */
  public static FeatureConfig provideAuth(AppModule instance) {
    return ur.g.d(instance.provideFeatureToggles());
  }


}
