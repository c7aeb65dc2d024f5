/*
 * Adapts an EventTracker into an OnboardingUsageEventTracker. get() fetches the EventTracker from
 * its provider and lets the module's provideUsageTrackerAdapter build the result.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.interactor.OnboardingUsageEventTracker;

import analytics.EventTracker;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class LoginPresenterFactory implements Factory<OnboardingUsageEventTracker> {
  private final ActivationModule instance;
  /**
   * EventTracker is the type that UsageEventRepositoryFactory in this package returns.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  public LoginPresenterFactory(ActivationModule instance, Provider<EventTracker> eventTrackerProvider) {
    this.instance = instance;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public OnboardingUsageEventTracker get() {
    return provideUsageTrackerAdapter(instance, eventTrackerProvider.get());
  }

  public static LoginPresenterFactory create(ActivationModule instance, Provider<EventTracker> eventTrackerProvider) {
    return new LoginPresenterFactory(instance, eventTrackerProvider);
  }

  /**
   * Throws NullPointerException on a null module result; nothing is cached between calls.
   */
  public static OnboardingUsageEventTracker provideUsageTrackerAdapter(ActivationModule instance,
      EventTracker eventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsageTrackerAdapter(eventTracker));
  }
}
