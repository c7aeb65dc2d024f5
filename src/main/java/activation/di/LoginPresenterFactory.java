package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.interactor.OnboardingUsageEventTracker;

import analytics.EventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPresenterFactory implements Factory<OnboardingUsageEventTracker> {
  /**
   * The LoginPresenter is built by provideUsageTrackerAdapter from the EventTracker passed in.
   */
  public static OnboardingUsageEventTracker provideUsageTrackerAdapter(ActivationModule instance,
      EventTracker eventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsageTrackerAdapter(eventTracker));
  }
}
