package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.activation.repository.FeatureToggle;

public final class ActivationLocalStoreFactory implements ur.d<FeatureToggle> {
  /**
   * The FeatureToggle comes from the module's provideDefaultAdapter, with no other inputs.
   */
  public static FeatureToggle provideDefaultAdapter(ActivationModule instance) {
    return ur.g.d(instance.provideDefaultAdapter());
  }
}
