package com.fenretia.wallet.analytics

import analytics.AnalyticsHub

/**
 * Sends a plain event whose data holds only eventName and eventCategory.
 */
fun AnalyticsHub.trackEvent(event: String) {
    trackEvent(AnalyticsTrackerEvent.Builder().withName(event).build())
}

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
