package tracking

import analytics.AnalyticsHub
import analytics.AnalyticsTracker
import analytics.EventTracker
import analytics.Logger2
import analytics.RevenueTracker

/**
 * The app's [AnalyticsHub]: each tracker role goes to the tracker that plays it.
 */
class TrackerFacadeImpl(
    private val usageTracker: EventTracker,
    analyticsTracker: AnalyticsTracker,
    crashTracker: Logger2,
    marketingTracker: RevenueTracker
) : AnalyticsHub,
    EventTracker by usageTracker,
    AnalyticsTracker by analyticsTracker,
    Logger2 by crashTracker,
    RevenueTracker by marketingTracker {

    override val logger: Logger2 = crashTracker

    override fun getEventTracker(): EventTracker = usageTracker
}
