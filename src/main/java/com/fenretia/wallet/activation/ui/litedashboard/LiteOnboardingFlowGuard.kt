package com.fenretia.wallet.activation.ui.litedashboard

import app.auth.SessionRefresher

/**
 * A session counts as valid only while the stored start flow is SMT. Refreshing clears that stored
 * flow.
 */
class LiteOnboardingFlowGuard(
    private val liteOnboardingStartedFromFlowResolver: LiteOnboardingStartedFromFlowResolver,
) : SessionRefresher {

    /**
     * Resets the onboarding start flow marker.
     */
    override suspend fun refreshSession() {
        liteOnboardingStartedFromFlowResolver.resetStartedFromFlow()
    }

    /**
     * Checks if the user is coming from the lite SMT flow.
     * @return true if coming from lite SMT flow, false otherwise.
     */
    override suspend fun isSessionValid(): Boolean {
        return liteOnboardingStartedFromFlowResolver.isComingFromLiteSmtFlow()
    }
}
