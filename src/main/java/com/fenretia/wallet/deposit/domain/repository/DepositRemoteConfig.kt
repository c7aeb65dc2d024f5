/*
 * Exposes deposit feature switches and one string setting, each read from the feature client under
 * a fixed key. The class and several methods are open so subclasses can override individual
 * switches. isPayconiqEnabled ignores the client and returns false unless overridden.
 */
package com.fenretia.wallet.deposit.domain.repository

import app.featureflags.FeatureClient

open class DepositRemoteConfig constructor(private val taldaRiaFacade: FeatureClient) {

    fun isNonGamblingRegulated(): Boolean {
        return taldaRiaFacade.isFeatureEnabled("deposit_non_gambling_regulated_flag")
    }

    fun getBitpayTitle(): String {
        // Reads the variable named "title" from the bitpay title config, not a boolean flag.
        return taldaRiaFacade.getStringVariable("deposit_bitpay_title_config", "title")
    }

    fun isAdjustTrackingEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled("activation_adjust_tracking_flag")
    }

    /**
     * No flag key is consulted, so this stays false unless a subclass overrides it.
     */
    open fun isPayconiqEnabled(): Boolean {
        return false
    }

    open fun isItauDebinEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled("deposit_enable_itau_debin_flag")
    }

    fun isThreeDsWebViewEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled("deposit_enable_3ds_web_view_flag")
    }

	open fun isPagoFacilEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled("deposit_enable_pago_facil_flag")
    }

    open fun isInteracEnabled(): Boolean {
       return taldaRiaFacade.isFeatureEnabled("deposit_enable_interac")
    }

    open fun isNextBestActionEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled("deposit_next_best_action_flag")
    }

    open fun isMyBankEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled("deposit_enable_mybank_flag")
    }

    fun isRapidBankValidationEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled("deposit_rapid_bank_validation_flag")
    }
}
