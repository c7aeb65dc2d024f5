package com.fenretia.wallet.activation.ui.login

import analytics.AnalyticsTracker
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent

/**
 * Usage events of the PIN setup step of sign-up: screen shown, PIN submitted, PIN saved.
 */
internal class SignupPinUsageEventInteractor(
    private val analyticsTracker: AnalyticsTracker,
) {
    fun onScreenShown() = track("signup_pin_screen_shown")

    fun onPinSubmitted() = track("signup_pin_submitted")

    fun onPinSetupSucceeded() = track("signup_pin_saved")

    private fun track(eventName: String) =
        analyticsTracker.trackEvent(AnalyticsTrackerEvent.Builder().withName(eventName).build())
}
