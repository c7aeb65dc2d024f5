/*
 * Answers money-transfer feature questions by reading flags and one string config from a
 * FeatureClient. Each method does a single lookup using a key constant from the companion object
 * and returns the value as the client gives it. The open methods can be overridden by subclasses,
 * while the rest cannot.
 */
package com.fenretia.wallet.moneytransfer.domain.repository

import androidx.annotation.VisibleForTesting
import app.featureflags.FeatureClient

public open class MoneyTransferRemoteConfig(
   private val taldaRiaFacade: FeatureClient,
) {
    /**
     * Two-level lookup: the config name selects a config and the variable name selects a value
     * inside it. The string is returned unparsed, so callers must split or interpret it
     * themselves.
     */
    public fun getSameSiteBrowsersBlacklist(): String {
        return taldaRiaFacade.getStringVariable(
            CONFIG_SMT_COOKIES_BROWSERS_BLACKLIST,
            VARIABLE_SAME_SITE_BROWSERS_BLACKLIST,
        )
    }

    public open fun isSmtEnabled(): Boolean = taldaRiaFacade.isFeatureEnabled(
        FEATURE_KEY_ENABLE_SMT
    )

    public open fun isNativeSmtEnabled(): Boolean = taldaRiaFacade.isFeatureEnabled(
        FEATURE_KEY_NATIVE_SMT
    )

    public fun isBankDepositNativeEnabled(): Boolean = taldaRiaFacade.isFeatureEnabled(
        FEATURE_KEY_ENABLE_BANK_DEPOSIT_NATIVE
    )

    public fun isSmtTransactionFallbackEnabled(): Boolean =
        taldaRiaFacade.isFeatureEnabled(
            FEATURE_KEY_ENABLE_SMT_TRANSACTION_FALLBACK
        )

    public open fun isSmt3dsJsEnabled(): Boolean = taldaRiaFacade.isFeatureEnabled(
        FEATURE_KEY_IS_WEB_BASED_3DS_ENABLED)

    public companion object {
        // These strings must match the remote flag keys exactly, since renaming one silently reads
        // a different flag. They are visible for tests so tests can stub the same keys.
        @VisibleForTesting
        public const val FEATURE_KEY_NATIVE_SMT: String = "smt_enable_native_smt_flag"
        @VisibleForTesting
        public const val FEATURE_KEY_ENABLE_BANK_DEPOSIT_NATIVE: String = "smt_enable_bank_deposit_native_flag"
        // Used together with VARIABLE_SAME_SITE_BROWSERS_BLACKLIST; neither is read on its own.
        @VisibleForTesting
        public const val CONFIG_SMT_COOKIES_BROWSERS_BLACKLIST: String =
            "smt_cookies_browsers_blacklist_config"
        @VisibleForTesting
        public const val VARIABLE_SAME_SITE_BROWSERS_BLACKLIST: String = "same_site_browsers_blacklist"
        @VisibleForTesting
        public const val FEATURE_KEY_ENABLE_SMT: String = "smt_enable_smt_flag"
        @VisibleForTesting
        public const val FEATURE_KEY_ENABLE_SMT_TRANSACTION_FALLBACK: String = "smt_enable_smt_transaction_fallback_flag"
        @VisibleForTesting
        public const val FEATURE_KEY_IS_WEB_BASED_3DS_ENABLED: String = "smt_enable_3ds_js_in_smt_flag"
    }
}
