package com.fenretia.wallet.belvolio.domain

import app.featureflags.FeatureClient

/**
 * Remote flag for the Analytical Tool feature.
 *
 * Function [isBelvoLioEnabled] tells if the tool is enabled.
 */
open class BelvoLioRemoteConfig(
    private val taldaRiaFacade: FeatureClient
) {

    /**
     * Returns true if analytical tool is enabled in the feature flagging.
     */
    fun isBelvoLioEnabled(): Boolean {
        // The class is open, so it can be subclassed to override this check.
        return taldaRiaFacade.isFeatureEnabled(FEATURE_FLAG)
    }

    companion object {
        /**
         * This key must match the flag name defined in the feature flagging service exactly.
         */
        private const val FEATURE_FLAG = "analytical_tool_flag"
    }
}
