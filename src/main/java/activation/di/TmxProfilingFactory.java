package activation.di;

import com.tortazo.threatmetrix.TMXProfiling;
import com.fenretia.wallet.activation.di.ActivationModule;

public final class TmxProfilingFactory implements ur.d<TMXProfiling> {
  /**
   * The module supplies the TMXProfiling instance with no inputs; DeviceProfileHelperFactory
   * consumes it.
   */
  public static TMXProfiling provideThreatMetrixProfiling(ActivationModule instance) {
    return ur.g.d(instance.provideThreatMetrixProfiling());
  }
}
