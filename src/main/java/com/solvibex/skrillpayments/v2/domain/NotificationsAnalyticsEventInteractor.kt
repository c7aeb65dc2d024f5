/*
 * Reports a single push-notification status event to the analytics hub. It picks the event's
 * information value from two checks on the push manager: analytics consent and registration.
 */
package com.solvibex.skrillpayments.v2.domain

import analytics.AnalyticsHub
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.trackEventWithInformation as trackEvent
import app.customer.push.PushNotificationManager

class NotificationsAnalyticsEventInteractor(
    private val notificationsSharedApi: PushNotificationManager,
    private val trackerFacade: AnalyticsHub,
) {

    fun trackPushNotificationStatus() {
        val isPushRegistered = notificationsSharedApi.isRegistered()
        val hasUserGivenPermission = notificationsSharedApi.isAnalyticsConsentGiven()
        // Consent is checked first, so a user with no consent who is also unregistered is reported
        // as consent_disabled. Registration decides between system_disabled and enabled only once
        // consent is given.
        when {
            hasUserGivenPermission.not() -> trackerFacade.trackEvent("push_notification_status", "consent_disabled")
            isPushRegistered.not() -> trackerFacade.trackEvent("push_notification_status", "system_disabled")
            else -> trackerFacade.trackEvent("push_notification_status", "enabled")
        }
    }

    /**
     * These constants hold the same strings that trackPushNotificationStatus passes as literals,
     * and they are exposed for tests.
     */
    companion object {
        @VisibleForTesting
        const val EVENT_PUSH_NOTIFICATION_STATUS = "push_notification_status"

        @VisibleForTesting
        const val EVENT_INFORMATION_SYSTEM_DISABLED = "system_disabled"

        @VisibleForTesting
        const val EVENT_INFORMATION_CONSENT_DISABLED = "consent_disabled"

        @VisibleForTesting
        const val EVENT_INFORMATION_ENABLED = "enabled"
    }
}
