package app.factory.provider;

import balance.ui2.MeltaRioRenderer;
import ur.d;
import ur.g;

public final class ProviderFactory implements d<MeltaRioRenderer> {
  /**
   * Calls the factory on every invocation; this class keeps no state.
   */
  public static MeltaRioRenderer provide(FundIconFactory reentrantProvider) {
    return g.d(reentrantProvider.createDefaultIconMapper());
  }
}
