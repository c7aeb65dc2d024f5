package app.di.module;

import navigation2.FeatureConfig;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ProvideAuthFactory implements Factory<FeatureConfig> {

  /**
   * The FeatureConfig comes from the module's provideFeatureToggles, via Preconditions.checkNotNullFromProvides.
   */
  public static FeatureConfig provideAuth(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureToggles());
  }


}
