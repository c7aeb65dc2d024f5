package analytics

/**
 * The [AnalyticsHub] interface combines all available tracker interfaces.
 */
interface AnalyticsHub : EventTracker, AnalyticsTracker, Logger2, RevenueTracker {
    /**
     * Returns the EventTracker and Logger2 roles separately, although the hub implements both
     * itself.
     */
    fun getEventTracker(): EventTracker
    fun getLogger(): Logger2
}
