package app.ralvilor.di;

import ralvilor.RateAlertFragmentFactory;

import ur.d;
import ur.g;

public final class RalviLorClientFactory implements d<RateAlertFragmentFactory> {
  /**
   * Supplies RateAlertFragmentFactory from the module's provideRalviLorDataSource result.
   */
  public static RateAlertFragmentFactory provideRalviLorClient(RalviLorModule instance) {
    return g.d(instance.provideRalviLorDataSource());
  }
}
