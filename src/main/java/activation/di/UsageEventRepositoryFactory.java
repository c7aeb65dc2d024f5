package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.business.events.UsageEventTracker;

import analytics.EventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsageEventRepositoryFactory implements Factory<EventTracker> {
  /**
   * Exposes the UsageEventTracker from UsageEventTrackerFactory as an EventTracker through
   * provideUsageTracker.
   */
  public static EventTracker provideUsageTracker(ActivationModule instance,
      UsageEventTracker usageTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsageTracker(usageTracker));
  }
}
