/*
 * Static Dagger provider with no instance state. checkNotNullFromProvides turns a null from
 * RalviLorModule.provideRalviLorDataSource into a NullPointerException.
 */
package app.ralvilor.di;

import ralvilor.RateAlertFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RalviLorClientFactory implements Factory<RateAlertFragmentFactory> {
  /**
   * Supplies RateAlertFragmentFactory from the module's provideRalviLorDataSource result.
   */
  public static RateAlertFragmentFactory provideRalviLorClient(RalviLorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRalviLorDataSource());
  }
}
