/*
 * Builds an AppSessionDurationTracker from a Clock. get() takes the Clock from its provider and
 * lets the module's provideSessionDurationTracker construct the tracker, rejecting null. Nothing
 * is cached between calls.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.lifecycle.AppSessionDurationTracker;

import session.Clock;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * The tracker type made here is one of the inputs of SessionPolicyFactory, which also takes a
 * Clock.
 */
public final class AppSessionDurationTrackerFactory implements Factory<AppSessionDurationTracker> {
  private final ActivationModule instance;
  private final Provider<Clock> clockProvider;

  public AppSessionDurationTrackerFactory(ActivationModule instance, Provider<Clock> clockProvider) {
    this.instance = instance;
    this.clockProvider = clockProvider;
  }

  @Override
  public AppSessionDurationTracker get() {
    return provideSessionDurationTracker(instance, clockProvider.get());
  }

  public static AppSessionDurationTrackerFactory create(ActivationModule instance, Provider<Clock> clockProvider) {
    return new AppSessionDurationTrackerFactory(instance, clockProvider);
  }

  /**
   * NullPointerException if the module returns null.
   */
  public static AppSessionDurationTracker provideSessionDurationTracker(ActivationModule instance,
      Clock clock) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionDurationTracker(clock));
  }
}
