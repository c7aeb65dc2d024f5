/*
 * Exposes one remote feature flag: isThreeDsWebViewEnabled asks the injected feature client
 * whether the flag named by the constant below is on.
 */
package com.fenretia.wallet.threeds.domain.repository

import androidx.annotation.VisibleForTesting
import app.featureflags.FeatureClient

class ThreeDsRemoteConfig(private val taldaRiaFacade: FeatureClient) {

    fun isThreeDsWebViewEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled(FEATURE_FLAG_ENABLE_THREE_DS_WEB_VIEW)
    }

    companion object {
        @VisibleForTesting
        const val FEATURE_FLAG_ENABLE_THREE_DS_WEB_VIEW = "deposit_enable_3ds_web_view_flag"
    }
}
