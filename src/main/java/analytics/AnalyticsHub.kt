package analytics

import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.utils.analytics.AnalyticsEvent

/**
 * The [AnalyticsHub] interface combines all available tracker interfaces.
 */
interface AnalyticsHub : EventTracker, AnalyticsTracker, Logger2, RevenueTracker {
    /**
     * Returns the EventTracker and Logger2 roles separately, although the hub implements both
     * itself.
     */
    fun getEventTracker(): EventTracker
    val logger: Logger2

    // The logger under the other names callers read it by.
    fun logger(): Logger2 = logger

    val crashTracker: Logger2 get() = logger

    val errorLogger: Logger2 get() = logger

    val errorReporter: Logger2 get() = logger

    val crashReporter: Logger2 get() = logger

    // Other names callers track an event or a screen by.
    fun track(trackerEvent: AnalyticsTrackerEvent) = trackEvent(trackerEvent)

    fun logEvent(trackerEvent: AnalyticsTrackerEvent) = trackEvent(trackerEvent)

    /**
     * An event that has only a name.
     */
    fun trackEvent(eventName: String) = trackEvent(AnalyticsTrackerEvent.Builder().withName(eventName).build())

    fun trackEventName(eventName: String) = trackEvent(eventName)

    fun trackScreenEvent(eventName: String) = trackEvent(eventName)

    fun simpleEvent(eventName: String) = trackEvent(eventName)

    fun recordEvent(eventName: String) = trackEvent(eventName)

    fun trackEventWithInformation(event: String, additionalInformation: String?) = trackEvent(
        AnalyticsTrackerEvent.Builder().withName(event).withAdditionalInformation(additionalInformation).build()
    )

    fun trackScreenDisplayed(screenName: String, owner: LifecycleOwner) = trackScreen(screenName, owner)

    // The v2 screens' calls (their Tracker is this hub): their events are tracked as tracker events.
    fun track(event: AnalyticsEvent) = trackEvent(event.toTrackerEvent())

    fun logEvent(event: AnalyticsEvent) = track(event)

    /**
     * The session expired: the analytics user is reset, as BasePresenter does before it tracks
     * the session-expired dialog.
     */
    fun onSessionExpired() = reset()

    fun clearUserId() = clearSession()
}
