package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.business.events.UsageEventTracker;

import analytics.EventTracker;

public final class UsageEventRepositoryFactory implements ur.d<EventTracker> {
  /**
   * Exposes the UsageEventTracker from UsageEventTrackerFactory as an EventTracker through
   * provideUsageTracker.
   */
  public static EventTracker provideUsageTracker(ActivationModule instance,
      UsageEventTracker usageTracker) {
    return ur.g.d(instance.provideUsageTracker(usageTracker));
  }
}
