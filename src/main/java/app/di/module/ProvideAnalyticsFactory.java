package app.di.module;

import activityresult.ResultProvider;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ProvideAnalyticsFactory implements Factory<ResultProvider> {

  /**
   * Supplies the ResultProvider from the module's provideDispatchers, via Preconditions.checkNotNullFromProvides.
   */
  public static ResultProvider provideAnalytics(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatchers());
  }


}
