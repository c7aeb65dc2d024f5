package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingStartedFromFlowResolver;

import app.auth.SessionRefresher;

public final class LiteDashboardFactory implements ur.d<SessionRefresher> {
  /**
   * Exposes the LiteOnboardingStartedFromFlowResolver as a SessionRefresher through
   * provideLiteDashboardResolver, with no other inputs.
   */
  public static SessionRefresher provideLiteDashboardResolver(ActivationModule instance,
      LiteOnboardingStartedFromFlowResolver liteDashboardResolver) {
    return ur.g.d(instance.provideLiteDashboardResolver(liteDashboardResolver));
  }
}
