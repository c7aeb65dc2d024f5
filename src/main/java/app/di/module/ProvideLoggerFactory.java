/*
 * Static helper that obtains FeatureFlags from AppModule's provideRefreshScheduler for the given
 * Context, rejecting a null result with NullPointerException.
 */
package app.di.module;

import android.content.Context;

import featureflags.FeatureFlags;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoggerFactory implements Factory<FeatureFlags> {

  public static FeatureFlags provideLogger(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshScheduler(context));
  }


}
