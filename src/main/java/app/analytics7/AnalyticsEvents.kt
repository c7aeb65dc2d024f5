/*
 * Builds analytics tracker events from a name and an optional source. createEventWithReason also
 * adds a "reason" data entry. Both builders go through withSource, so a null source leaves the
 * event without a source entry.
 */
package app.analytics7

import com.fenretia.wallet.analytics.AnalyticsTrackerEvent

fun createEventWithReason(
    eventName: String,
    reason: String,
    source: String?
): AnalyticsTrackerEvent {
    return AnalyticsTrackerEvent.Builder()
        .withName(eventName)
        .withData("reason", reason)
        .withSource(source)
        .build()
}

fun createEvent(
    eventName: String,
    source: String?
): AnalyticsTrackerEvent {
    return AnalyticsTrackerEvent.Builder()
        .withName(eventName)
        .withSource(source)
        .build()
}

// Adds the "source" parameter only when a source is given.
fun AnalyticsTrackerEvent.Builder.withSource(
    source: String?
): AnalyticsTrackerEvent.Builder {
    source?.let { withData("source", it) }
    return this
}
