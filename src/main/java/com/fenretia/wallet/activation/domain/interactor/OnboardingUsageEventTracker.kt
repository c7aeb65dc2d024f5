/*
 * Reports events for the sign-up intro A/B test to an event tracker. One method records a click
 * together with the chosen auth action, and the other records which variant was shown as metadata.
 * Both tag the event with the same location and experiment constants, and both map the raw variant
 * key to a readable label.
 */
package com.fenretia.wallet.activation.domain.interactor

import activation.interactor.AuthType
import analytics.EventTracker
import com.fenretia.wallet.business.events.model.FirebaseClick
import com.fenretia.wallet.business.events.model.FirebaseMetaData

class OnboardingUsageEventTracker(
    private val usageTracker: EventTracker
) {

    /**
     * The click event carries the AuthType's value as its action field.
     */
    fun trackVariantAction(variant: String, action: AuthType) {
        usageTracker.trackEvent(
            FirebaseClick(
                location = SIGN_UP_INTRO_SCREEN_MODULE,
                experimentId = SIGN_UP_INTRO_CAMPAIGN_NAME,
                experimentName = SIGN_UP_INTRO_CAMPAIGN_MESSAGE,
                variant = getVariantLabel(variant),
                action = action.value
            )
        )
    }

    fun trackVariantMetadata(variant: String) {
        usageTracker.trackEvent(
            FirebaseMetaData(
                location = SIGN_UP_INTRO_SCREEN_MODULE,
                experimentId = SIGN_UP_INTRO_CAMPAIGN_NAME,
                experimentName = SIGN_UP_INTRO_CAMPAIGN_MESSAGE,
                variant = getVariantLabel(variant)
            )
        )
    }

    /**
     * Any key that is not an exact, case-sensitive match is reported as the control group. For
     * example, "free_deposit" gives "Variant A: Free deposit".
     */
    private fun getVariantLabel(variant: String): String {
        return when (variant) {
            "free_deposit" -> "Variant A: Free deposit"
            "sports_betting" -> "Variant B: Sports betting"
            "gambling" -> "Variant C: Gambling"
            else -> SIGN_UP_INTRO_LABEL_CONTROL
        }
    }

    companion object {
        private const val SIGN_UP_INTRO_SCREEN_MODULE = "App intro screen"
        private const val SIGN_UP_INTRO_CAMPAIGN_NAME = "ab_sign_up_intro_portugal"
        private const val SIGN_UP_INTRO_CAMPAIGN_MESSAGE = "Sign-up intro test in Portugal"
        private const val SIGN_UP_INTRO_LABEL_CONTROL = "Control"
    }
}
