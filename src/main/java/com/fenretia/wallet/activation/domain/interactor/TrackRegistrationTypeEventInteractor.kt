/*
 * Logs an analytics event recording which sign-up variant the remote config assigned, but only
 * when the data store flag allows it. trackRegistrationType reads the type, checks the flag, and
 * for CONTROL or VARIANT passes the type's variant string to trackLaunchEvent. trackLaunchEvent
 * wraps that string in FirebaseMetaData with fixed onboarding screen, event name and label
 * constants.
 */
package com.fenretia.wallet.activation.domain.interactor

import com.fenretia.wallet.activation.domain.repository.ActivationDataStore
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.business.events.model.FirebaseMetaData
import registration.RegistrationType
import tracking.UsageTracker

class TrackRegistrationTypeEventInteractor(
    private val usageTracker: UsageTracker,
    private val activationDataStore: ActivationDataStore,
    private val activationRemoteConfig: ActivationRemoteConfig
) {

    suspend fun trackRegistrationType() {
        val registrationType = activationRemoteConfig.getRegistrationType()
        // The remote config is read before this check, so it is queried even when nothing gets
        // tracked.
        if (!activationDataStore.getTrackRegistrationFlowVariantFlag()) {
            return
        }
        // Any registration type other than CONTROL or VARIANT sends no event.
        when (registrationType) {
            RegistrationType.CONTROL,
            RegistrationType.VARIANT -> trackLaunchEvent(registrationType.variant)
            else -> Unit
        }
    }

    private fun trackLaunchEvent(variant: String) {
        val e = FirebaseMetaData(
            ONBOARDING_SCREEN_NAME,
            AB_UNIFIED_SIGNUP_LAUNCH_EVENT_NAME,
            AB_UNIFIED_SIGNUP_LAUNCH_LABEL,
            variant
        )
        usageTracker.trackEvent(e, "FirebaseMetaData")
    }

    companion object {
        private const val ONBOARDING_SCREEN_NAME = "Onboarding"
        private const val AB_UNIFIED_SIGNUP_LAUNCH_EVENT_NAME = "ab_unified_signup_launch"
        private const val AB_UNIFIED_SIGNUP_LAUNCH_LABEL = "Launch of the Unified sign-up flow"
    }
}
