/*
 * Builds signup-upgrade usage events with the factory and hands each one to the tracker adapter.
 * The suspend method first asks the flow resolver where onboarding started and passes that into
 * the displayed event. The other method skips that lookup and sends its event under a fixed name.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount

import app.analytics6.UsageEventTrackerAdapter
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingStartedFromFlowResolver
import app.events.signup.SignupUpgradeEventFactory

class LiteAccountUsageEventInteractor(
    private val onboardingUsageTrackerImpl: UsageEventTrackerAdapter,
    private val liteOnboardingStartedFromFlowResolver: LiteOnboardingStartedFromFlowResolver,
    private val liteUsageEventMapper: SignupUpgradeEventFactory
) {

    suspend fun postUpgradeFormDisplayedEvent() {
        onboardingUsageTrackerImpl.trackEvent(
            liteUsageEventMapper.createFormDisplayedEvent(
                liteOnboardingStartedFromFlowResolver.getLiteDashStartedFromFlow()
            )
        )
    }

    fun trackSignupUpgradeFormDisplayed() {
        onboardingUsageTrackerImpl.trackEvent(liteUsageEventMapper.createFormSubmittedEvent(), "SignupUpgradeFormDisplayed")
    }
}
