package com.fenretia.wallet.activation.ui.mobileverification

import analytics.AnalyticsTracker
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent

/**
 * Usage events of the SCA (mobile number) setup that follows sign-up: setup started, code
 * verification started, code verification completed.
 */
class ScaSetupEventInteractor(
    private val analyticsTracker: AnalyticsTracker,
) {
    fun emitSetupStartedWithEvent() = track("sca_setup_after_signup_started")

    fun onVerificationStarted() = track("sca_setup_after_signup_verification_started")

    fun onVerificationCompleted() = track("sca_setup_after_signup_verification_completed")

    private fun track(eventName: String) =
        analyticsTracker.trackEvent(AnalyticsTrackerEvent.Builder().withName(eventName).build())
}
