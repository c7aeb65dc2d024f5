package com.fenretia.wallet.analytics

import analytics.AnalyticsHub

/**
 * Sends a plain event whose data holds only eventName and eventCategory.
 */
fun AnalyticsHub.trackEvent(event: String) {
    trackEvent(AnalyticsTrackerEvent.Builder().withName(event).build())
}

/**
 * Tracks the start of a screen under the given event name.
 */
fun AnalyticsHub.trackScreenStart(eventName: String) = trackScreenEvent(eventName)

fun AnalyticsHub.trackEventWithInformation(
    event: String,
    additionalInformation: String
) {
    trackEvent(
        AnalyticsTrackerEvent.Builder().withName(event).withAdditionalInformation(
            additionalInformation
        ).build()
    )
}

/**
 * The same plain-event call in the form `AnalyticsTracker.trackEvent(hub, event)`.
 */
object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(analyticsHub: AnalyticsHub, event: String) = analyticsHub.trackEvent(event)

    /** Same as trackEvent, under the name some callers use. */
    @JvmStatic
    fun track(analyticsHub: AnalyticsHub, event: String) = analyticsHub.trackEvent(event)
}
