/*
 * Reads the min_lifespan and next_prompt integers from the rate_us_config entry of the feature
 * client. Each getter asks the client again on every access, so nothing is cached here.
 */
package com.fenretia.wallet.deposit.ui.success.inappreview

import androidx.annotation.VisibleForTesting
import app.featureflags.FeatureClient

class InAppReviewRemoteConfig(private val taldaRiaFacade: FeatureClient) {

    val minLifespan: Int
        get() = taldaRiaFacade.getIntVariable(CONFIG_RATE_US, VARIABLE_MIN_LIFESPAN)

    val nextPrompt: Int
        get() = taldaRiaFacade.getIntVariable(CONFIG_RATE_US, VARIABLE_NEXT_PROMPT)

    companion object {
        @VisibleForTesting
        const val CONFIG_RATE_US = "rate_us_config"
        @VisibleForTesting
        const val VARIABLE_NEXT_PROMPT = "next_prompt"
        @VisibleForTesting
        const val VARIABLE_MIN_LIFESPAN = "min_lifespan"
    }
}
