package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.lifecycle.AppSessionDurationTracker;

import session.Clock;

public final class AppSessionDurationTrackerFactory implements ur.d<AppSessionDurationTracker> {
  /**
   * The tracker depends only on the Clock; SessionPolicyFactory takes it as a parameter.
   */
  public static AppSessionDurationTracker provideSessionDurationTracker(ActivationModule instance,
      Clock clock) {
    return ur.g.d(instance.provideSessionDurationTracker(clock));
  }
}
