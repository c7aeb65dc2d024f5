package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingStartedFromFlowResolver;

import app.auth.SessionRefresher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiteDashboardFactory implements Factory<SessionRefresher> {
  /**
   * Exposes the LiteOnboardingStartedFromFlowResolver as a SessionRefresher through
   * provideLiteDashboardResolver, with no other inputs.
   */
  public static SessionRefresher provideLiteDashboardResolver(ActivationModule instance,
      LiteOnboardingStartedFromFlowResolver liteDashboardResolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiteDashboardResolver(liteDashboardResolver));
  }
}
