/*
 * Serves activation settings from a feature-flag client and keeps a SharedPreferences copy of the
 * TMX and session-warning values. Each getter for those values returns the stored copy when its
 * key exists and otherwise asks the client directly. activateRemoteConfig rewrites that copy from
 * what the client returns at the moment of the call, using the two cache methods this class
 * overrides from ActivationConfigSharedApi. Until the copy is rewritten, a stored value stays in
 * use even if the client's value has changed. The remaining flags and string variables are read
 * live from the client on every call.
 */
package com.fenretia.wallet.activation.domain.repository

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import app.auth.ActivationConfigSharedApi
import app.featureflags.FeatureClient

class ActivationRemoteConfig(
    private val taldaRiaFacade: FeatureClient, private val sharedPreferences: SharedPreferences
) : ActivationConfigSharedApi {

    // Fetches the latest flag values from the feature-flag service.
    suspend fun fetchRemoteConfig() = taldaRiaFacade.refresh()

    // Makes the fetched values the ones the app reads: the cached TMX and session-warning copies
    // are rewritten from them.
    fun activateRemoteConfig() {
        // The two cache writes use separate keys, so their order does not matter, and the getters
        // see the new values once each edit is applied.
        cacheTmxConfig()
        cacheSessionExpirationWarningConfig()
    }

    /**
     * These feature flags are read live from the client on each call and have no cached copy.
     */
    fun isRegistrationPromoCodeEnabled() = taldaRiaFacade.isFeatureEnabled(FEATURE_FLAG_REGISTRATION_PROMOCODE)
    fun isAdjustTrackingEnabled() = taldaRiaFacade.isFeatureEnabled(FEATURE_FLAG_ADJUST_TRACKING)

    fun isTmxCustomFingerprintUrlEnabled(): Boolean {
        // The contains check is needed because getBoolean returns its false default for a missing
        // key, which could not be told apart from a stored false; only a missing key falls through
        // to the client.
        return if (sharedPreferences.contains("tmx_config_should_use_custom_fingerprint_url")) sharedPreferences.getBoolean("tmx_config_should_use_custom_fingerprint_url", false)
        else taldaRiaFacade.getBooleanVariable(CONFIG_TMX, VARIABLE_TMX_ENABLE_CUSTOM_URL)
    }

    fun getTmxTimeoutSeconds(): Int {
        return if (sharedPreferences.contains("tmx_config_timeout_seconds")) sharedPreferences.getInt("tmx_config_timeout_seconds", 0)
        else taldaRiaFacade.getIntVariable(CONFIG_TMX, VARIABLE_TMX_TIMEOUT_SECONDS)
    }

    fun getTmxRetryCount(): Int {
        // Example: with 3 stored under tmx_config_retry_count, this returns 3 even if the client
        // now reports 5, until cacheTmxConfig writes again. The 0 default is never returned,
        // because getInt runs only when the key exists.
        return if (sharedPreferences.contains("tmx_config_retry_count")) sharedPreferences.getInt("tmx_config_retry_count", 0)
        else taldaRiaFacade.getIntVariable(CONFIG_TMX, VARIABLE_TMX_RETRY_COUNT)
    }

    fun getTmxScreenOffTimeoutSeconds(): Int {
        return if (sharedPreferences.contains("tmx_config_screen_off_timeout_seconds")) sharedPreferences.getInt("tmx_config_screen_off_timeout_seconds", 0)
        else taldaRiaFacade.getIntVariable(CONFIG_TMX, VARIABLE_TMX_SCREEN_OFF_TIMEOUT_SECONDS)
    }

    override fun cacheTmxConfig() {
        // The core-ktx edit block commits all four puts together through apply() by default. The
        // writes reach disk asynchronously, while reads through this SharedPreferences see them at
        // once.
        sharedPreferences.edit {
            putInt("tmx_config_timeout_seconds", taldaRiaFacade.getIntVariable(CONFIG_TMX, VARIABLE_TMX_TIMEOUT_SECONDS))
            putInt("tmx_config_retry_count", taldaRiaFacade.getIntVariable(CONFIG_TMX, VARIABLE_TMX_RETRY_COUNT))
            putInt("tmx_config_screen_off_timeout_seconds", taldaRiaFacade.getIntVariable(CONFIG_TMX, VARIABLE_TMX_SCREEN_OFF_TIMEOUT_SECONDS))
            putBoolean("tmx_config_should_use_custom_fingerprint_url", taldaRiaFacade.getBooleanVariable(CONFIG_TMX, VARIABLE_TMX_ENABLE_CUSTOM_URL))
        }
    }

    override fun cacheSessionExpirationWarningConfig() {
        sharedPreferences.edit {
            putInt("session_expiration_warning_config_remaining_seconds", taldaRiaFacade.getIntVariable(SESSION_EXPIRATION_WARNING_CONFIG, VARIABLE_REMAINING_SECONDS))
        }
    }

    fun getSessionExpirationWarningSeconds(): Int {
        return if (sharedPreferences.contains("session_expiration_warning_config_remaining_seconds")) sharedPreferences.getInt("session_expiration_warning_config_remaining_seconds", 0)
        else taldaRiaFacade.getIntVariable(SESSION_EXPIRATION_WARNING_CONFIG, VARIABLE_REMAINING_SECONDS)
    }

    /**
     * The merchant A/B test and logo values are read live. getMerchantVariant uses the A/B test
     * config name as its key, the same name that isMerchantsAbTestEnabled checks as a feature.
     */
    fun isMerchantsAbTestEnabled() = taldaRiaFacade.isFeatureEnabled(CONFIG_ONBOARDING_MERCHANTS_AB_TEST)
    fun getMerchantVariant(): String = taldaRiaFacade.getStringVariable(CONFIG_ONBOARDING_MERCHANTS_AB_TEST, MERCHANT_VARIANT_CONFIG)
    fun getMerchantLogosConfig(): String = taldaRiaFacade.getStringVariable(CONFIG_ACTIVATION_MERCHANTS_LOGOS, VARIABLE_LOGOS_CONFIG)
    fun getRecaptchaMode() = taldaRiaFacade.getStringVariable(FEATURE_FLAG_RECAPTCHA, VARIABLE_KEY_RECAPTCHA)

    companion object {
        @VisibleForTesting
        const val FEATURE_FLAG_REGISTRATION_PROMOCODE = "activation_registration_promo_code_flag"
        @VisibleForTesting
        const val FEATURE_FLAG_ADJUST_TRACKING = "activation_adjust_tracking_flag"
        @VisibleForTesting
        const val FEATURE_FLAG_RECAPTCHA = "activation_recaptcha_flag"
        @VisibleForTesting
        const val VARIABLE_KEY_RECAPTCHA = "recaptcha_mode"
        @VisibleForTesting
        const val CONFIG_TMX = "activation_tmx_config"
        @VisibleForTesting
        const val VARIABLE_TMX_TIMEOUT_SECONDS = "timeout_seconds"
        @VisibleForTesting
        const val VARIABLE_TMX_RETRY_COUNT = "retry_count"
        @VisibleForTesting
        const val VARIABLE_TMX_SCREEN_OFF_TIMEOUT_SECONDS = "screen_off_timeout_seconds"
        @VisibleForTesting
        const val VARIABLE_TMX_ENABLE_CUSTOM_URL = "should_use_custom_fingerprint_url"
        @VisibleForTesting
        const val SESSION_EXPIRATION_WARNING_CONFIG = "activation_session_expiration_warning_config"
        @VisibleForTesting
        const val VARIABLE_REMAINING_SECONDS = "remaining_seconds"
        @VisibleForTesting
        const val CONFIG_ONBOARDING_MERCHANTS_AB_TEST = "activation_onboarding_merchants_ab_test_config"
        @VisibleForTesting
        const val MERCHANT_VARIANT_CONFIG = "merchant_variant"
        @VisibleForTesting
        const val CONFIG_ACTIVATION_MERCHANTS_LOGOS = "activation_merchants_logos_config"
        @VisibleForTesting
        const val VARIABLE_LOGOS_CONFIG = "logos_config"
    }
}
