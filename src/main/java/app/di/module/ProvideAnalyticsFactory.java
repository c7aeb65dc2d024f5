package app.di.module;

import activityresult.ResultProvider;

public final class ProvideAnalyticsFactory implements ur.d<ResultProvider> {

  /**
   * Supplies the ResultProvider from the module's provideDispatchers, via ur.g.d.
   */
  public static ResultProvider provideAnalytics(AppModule instance) {
    return ur.g.d(instance.provideDispatchers());
  }


}
