/*
 * Supplies the TMXProfiling object returned by the module's provideThreatMetrixProfiling. It needs
 * nothing but the module.
 */
package activation.di;

import com.tortazo.threatmetrix.TMXProfiling;
import com.fenretia.wallet.activation.di.ActivationModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its product type is one of DeviceProfileHelperFactory's inputs.
 */
public final class TmxProfilingFactory implements Factory<TMXProfiling> {
  private final ActivationModule instance;

  public TmxProfilingFactory(ActivationModule instance) {
    this.instance = instance;
  }

  @Override
  public TMXProfiling get() {
    return provideThreatMetrixProfiling(instance);
  }

  public static TmxProfilingFactory create(ActivationModule instance) {
    return new TmxProfilingFactory(instance);
  }

  /**
   * A null from the module throws NullPointerException; every get() calls the module again.
   */
  public static TMXProfiling provideThreatMetrixProfiling(ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideThreatMetrixProfiling());
  }
}
