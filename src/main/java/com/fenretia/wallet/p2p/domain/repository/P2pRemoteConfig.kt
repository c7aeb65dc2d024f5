/*
 * Reads the P2P friends flow settings from a feature client: whether that flow's flag is enabled,
 * and an integer refresh interval stored as a variable under the same flag.
 */
package com.fenretia.wallet.p2p.domain.repository

import androidx.annotation.VisibleForTesting
import app.featureflags.FeatureClient

open class P2pRemoteConfig(
    private val taldaRiaFacade: FeatureClient
) {
    companion object {
        @VisibleForTesting
        const val FEATURE_FLAG_ENABLE_P2P_FRIENDS_FLOW = "p2p_friends_on_wallet_flow_config"

        @VisibleForTesting
        const val VARIABLE_REFRESH_FRIENDS_EVERY_X_HOURS = "refresh_friends_every_x_hours"
    }

    /**
     * Queried anew on each read, so the value follows the client rather than being cached here.
     */
    val refreshIntervalHours: Int
        get() = taldaRiaFacade.getIntVariable(
            featureKey = FEATURE_FLAG_ENABLE_P2P_FRIENDS_FLOW,
            variableKey = VARIABLE_REFRESH_FRIENDS_EVERY_X_HOURS
        )

    open fun isFriendsFlowEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled(featureKey = FEATURE_FLAG_ENABLE_P2P_FRIENDS_FLOW)
    }
}
