/*
 * Exposes a UsageEventTracker as an EventTracker. get() takes the tracker from its provider and
 * lets the module's provideUsageTracker build the EventTracker, rejecting null.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.business.events.UsageEventTracker;

import analytics.EventTracker;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Its EventTracker product is the type LoginPresenterFactory takes as input.
 */
public final class UsageEventRepositoryFactory implements Factory<EventTracker> {
  private final ActivationModule instance;
  /**
   * UsageEventTracker is the type that UsageEventTrackerFactory returns.
   */
  private final Provider<UsageEventTracker> usageTrackerProvider;

  public UsageEventRepositoryFactory(ActivationModule instance, Provider<UsageEventTracker> usageTrackerProvider) {
    this.instance = instance;
    this.usageTrackerProvider = usageTrackerProvider;
  }

  @Override
  public EventTracker get() {
    return provideUsageTracker(instance, usageTrackerProvider.get());
  }

  public static UsageEventRepositoryFactory create(ActivationModule instance, Provider<UsageEventTracker> usageTrackerProvider) {
    return new UsageEventRepositoryFactory(instance, usageTrackerProvider);
  }

  /**
   * NullPointerException on a null module result; each get() repeats the module call.
   */
  public static EventTracker provideUsageTracker(ActivationModule instance,
      UsageEventTracker usageTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsageTracker(usageTracker));
  }
}
