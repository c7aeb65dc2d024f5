/*
 * Answers whether PIX withdrawal is switched on by asking the injected FeatureClient about one
 * fixed flag key; the class and method are open so they can be overridden.
 */
package com.fenretia.wallet.withdraw.domain.repository

import androidx.annotation.VisibleForTesting
import app.featureflags.FeatureClient

open class WithdrawRemoteConfig(
    private val taldaRiaFacade: FeatureClient
) {

    open fun isPixEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled(FEATURE_FLAG_WITHDRAW_ENABLE_PIX)
    }

    companion object {
        @VisibleForTesting
        const val FEATURE_FLAG_WITHDRAW_ENABLE_PIX = "withdraw_enable_pix"
    }
}
