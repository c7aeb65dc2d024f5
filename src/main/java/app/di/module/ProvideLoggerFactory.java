package app.di.module;

import android.content.Context;

import flags.FeatureFlags;

public final class ProvideLoggerFactory implements ur.d<FeatureFlags> {

  /**
   * The FeatureFlags comes from the module's provideRefreshScheduler, given the context.
   */
  public static FeatureFlags provideLogger(AppModule instance, Context context) {
    return ur.g.d(instance.provideRefreshScheduler(context));
  }


}
