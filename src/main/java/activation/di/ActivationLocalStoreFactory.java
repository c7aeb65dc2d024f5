/*
 * Supplies a FeatureToggle from the module's provideDefaultAdapter on each get() call. No inputs
 * other than the module are needed.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.activation.repository.FeatureToggle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationLocalStoreFactory implements Factory<FeatureToggle> {
  private final ActivationModule instance;

  public ActivationLocalStoreFactory(ActivationModule instance) {
    this.instance = instance;
  }

  @Override
  public FeatureToggle get() {
    return provideDefaultAdapter(instance);
  }

  public static ActivationLocalStoreFactory create(ActivationModule instance) {
    return new ActivationLocalStoreFactory(instance);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module yields null, so no null
   * FeatureToggle is ever returned.
   */
  public static FeatureToggle provideDefaultAdapter(ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultAdapter());
  }
}
