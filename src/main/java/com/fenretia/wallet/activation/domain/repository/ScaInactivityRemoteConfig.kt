/*
 * Reads two SCA background-inactivity durations from the feature client and returns them in
 * milliseconds. Each is an integer number of seconds held under the
 * sca_background_inactivity_config flag. The class and both methods are open, so they can be
 * overridden.
 */
package com.fenretia.wallet.activation.domain.repository

import androidx.annotation.VisibleForTesting
import app.featureflags.FeatureClient

open class ScaInactivityRemoteConfig(
    private val taldaRiaFacade: FeatureClient
) {

    /**
     * Fetches the Pin and Resume Duration in milliseconds.
     */
    open fun getPinAndResumeDuration(): Long {
        // The value is widened with toLong() before multiplying, so 3_000_000 seconds gives
        // 3_000_000_000 ms without Int overflow.
        return taldaRiaFacade.getIntVariable(
            FEATURE_FLAG_SCA_BACKGROUND_INACTIVITY,
            VARIABLE_PIN_AND_RESUME_DURATION
        ).toLong() * CONVERSION_FACTOR_SECONDS_TO_MILLIS
    }

    open fun getResumeDuration(): Long {
        return taldaRiaFacade.getIntVariable(
            FEATURE_FLAG_SCA_BACKGROUND_INACTIVITY,
            VARIABLE_RESUME_DURATION
        ).toLong() * CONVERSION_FACTOR_SECONDS_TO_MILLIS
    }

    companion object {
        @VisibleForTesting
        const val FEATURE_FLAG_SCA_BACKGROUND_INACTIVITY = "sca_background_inactivity_config"
        @VisibleForTesting
        const val VARIABLE_PIN_AND_RESUME_DURATION = "background_pin_and_resume_duration"
        @VisibleForTesting
        const val VARIABLE_RESUME_DURATION = "background_resume_duration"
        private const val CONVERSION_FACTOR_SECONDS_TO_MILLIS = 1000
    }
}
