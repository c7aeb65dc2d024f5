/*
 * Static helper that asks AppModule's provideMarketingTracker for a RevenueTracker built on the
 * given StoreDataSource, failing with NullPointerException on a null result.
 */
package app.di.module;

import analytics.RevenueTracker;

import tracking.StoreDataSource;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ProvideStoreFactory implements Factory<RevenueTracker> {

  public static RevenueTracker provideStore(AppModule instance, StoreDataSource storeDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingTracker(storeDataSource));
  }


}
