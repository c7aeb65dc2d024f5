/*
 * Exposes three withdrawal feature flags, each read directly from the feature client by its own
 * fixed key. Nothing is cached, so every call asks the client again.
 */
package com.fenretia.wallet.crypto.domain.repository

import app.featureflags.FeatureClient

/**
 * Being open, the class and its methods let subclasses override what a flag returns.
 */
open class EvmeBexRemoteConfig(
    private val taldaRiaFacade: FeatureClient,
) {
    open fun isBalanceWithdrawEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled(CRYPTO_BALANCE_WITHDRAW_KEY)
    }

    open fun isFeeTransparencyEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled(CRYPTO_WITHDRAW_FEE_TRANSPARENCY_KEY)
    }

    open fun isWithdrawalV2Enabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled(CRYPTO_WITHDRAWAL_V2_KEY)
    }

    companion object {
        private const val CRYPTO_BALANCE_WITHDRAW_KEY = "crypto_balance_withdraw_flag"
        private const val CRYPTO_WITHDRAW_FEE_TRANSPARENCY_KEY =
            "crypto_withdraw_fee_transparency_flag"
        private const val CRYPTO_WITHDRAWAL_V2_KEY = "crypto_withdrawal_v2_flag"
    }
}
