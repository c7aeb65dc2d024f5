/*
 * Reports whether general NPS is enabled by asking the feature client about one fixed flag key.
 */
package com.fenretia.wallet.customerfeedback.domain.repository

import app.featureflags.FeatureClient

class CustomerFeedbackRemoteConfig(
    private val taldaRiaFacade: FeatureClient,
) {
    fun isGeneralNpsEnabled(): Boolean {
        // Each call asks the client again, because this class stores no result.
        return taldaRiaFacade.isFeatureEnabled(
            "customer_feedback_general_nps_flag"
        )
    }

    companion object
}
