package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity;

public final class LiteOnboardingCompanionFactory implements ur.d<LiteOnboardingActivity.Companion> {
  /**
   * Supplies LiteOnboardingActivity.Companion, which is passed third to
   * ActivationNavigationFactory's provideLoginNavigator.
   */
  public static LiteOnboardingActivity.Companion getLiteOnboardingCompanion(
      ActivationModule instance) {
    return ur.g.d(instance.getLiteOnboardingCompanion());
  }
}
