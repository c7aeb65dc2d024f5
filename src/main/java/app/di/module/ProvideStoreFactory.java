package app.di.module;

import analytics.RevenueTracker;

import storage.StoreDataSource;

public final class ProvideStoreFactory implements ur.d<RevenueTracker> {

  /**
   * The RevenueTracker comes from provideMarketingTracker, given the storeDataSource.
   */
  public static RevenueTracker provideStore(AppModule instance, StoreDataSource storeDataSource) {
    return ur.g.d(instance.provideMarketingTracker(storeDataSource));
  }


}
