/*
 * Supplies LiteOnboardingActivity.Companion objects from the module's getLiteOnboardingCompanion
 * each time get() is called. It needs no other input.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its product type is the third companion input of ActivationNavigationFactory.
 */
public final class LiteOnboardingCompanionFactory implements Factory<LiteOnboardingActivity.Companion> {
  private final ActivationModule instance;

  public LiteOnboardingCompanionFactory(ActivationModule instance) {
    this.instance = instance;
  }

  @Override
  public LiteOnboardingActivity.Companion get() {
    return getLiteOnboardingCompanion(instance);
  }

  public static LiteOnboardingCompanionFactory create(ActivationModule instance) {
    return new LiteOnboardingCompanionFactory(instance);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static LiteOnboardingActivity.Companion getLiteOnboardingCompanion(
      ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLiteOnboardingCompanion());
  }
}
