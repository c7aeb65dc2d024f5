/*
 * Supplies MobileVerificationActivity.Companion by reading it from
 * ActivationModule.getMobileVerificationCompanion. With no other dependencies, get() passes the
 * stored module to the static method.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationModule_ProvideMobileVerificationCompanionFactory implements Factory<MobileVerificationActivity.Companion> {
  /**
   * Holds the only input; nothing is resolved from other providers.
   */
  private final ActivationModule instance;

  public ActivationModule_ProvideMobileVerificationCompanionFactory(ActivationModule instance) {
    this.instance = instance;
  }

  @Override
  public MobileVerificationActivity.Companion get() {
    return provideMobileVerificationCompanion(instance);
  }

  public static ActivationModule_ProvideMobileVerificationCompanionFactory create(ActivationModule instance) {
    return new ActivationModule_ProvideMobileVerificationCompanionFactory(instance);
  }

  /**
   * A null from the module getter is turned into a NullPointerException by
   * checkNotNullFromProvides, so null is never injected.
   */
  public static MobileVerificationActivity.Companion provideMobileVerificationCompanion(
      ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMobileVerificationCompanion());
  }
}
