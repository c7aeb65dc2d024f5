package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.lifecycle.AppSessionDurationTracker;

import session.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSessionDurationTrackerFactory implements Factory<AppSessionDurationTracker> {
  /**
   * The tracker depends only on the Clock; SessionPolicyFactory takes it as a parameter.
   */
  public static AppSessionDurationTracker provideSessionDurationTracker(ActivationModule instance,
      Clock clock) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionDurationTracker(clock));
  }
}
