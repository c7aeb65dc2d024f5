/*
 * Answers two help-center feature questions by asking the injected FeatureClient whether the
 * matching flag key is enabled. The keys are public constants so that tests can refer to them.
 */
package com.fenretia.wallet.helpcenter.domain.repository

import androidx.annotation.VisibleForTesting
import app.featureflags.FeatureClient

class HelpCenterRemoteConfig(
    private val taldaRiaFacade: FeatureClient
) {
    fun isChatbotLiveAgentEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled(FEATURE_FLAG_ENABLE_CHATBOT_LIVE_AGENT_MIAW)
    }

    fun isContactUsHelpCenterEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled(FEATURE_FLAG_ENABLE_HELP_CENTER)
    }

    companion object {
        @VisibleForTesting
        const val FEATURE_FLAG_ENABLE_CHATBOT_LIVE_AGENT_MIAW = "help_center_chatbot_live_agent_miaw_flag"

        @VisibleForTesting
        const val FEATURE_FLAG_ENABLE_HELP_CENTER = "contact_us_help_center_flag"
    }
}
