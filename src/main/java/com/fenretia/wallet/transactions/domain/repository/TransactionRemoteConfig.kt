/*
 * Reports whether the send back action on transaction details is enabled by asking FeatureClient
 * about a single flag key.
 */
package com.fenretia.wallet.transactions.domain.repository

import androidx.annotation.VisibleForTesting
import app.featureflags.FeatureClient

class TransactionRemoteConfig(
    private val taldaRiaFacade: FeatureClient
) {
    fun isSendBackActionEnabled(): Boolean {
        return taldaRiaFacade.isFeatureEnabled(
            FEATURE_FLAG_ENABLE_TRANSACTION_DETAILS_SEND_BACK_ACTION
        )
    }

    companion object {
        /**
         * The key is exposed for tests so they can stub exactly this flag.
         */
        @VisibleForTesting
        const val FEATURE_FLAG_ENABLE_TRANSACTION_DETAILS_SEND_BACK_ACTION = "p2p_transaction_send_back_action_flag"
    }
}
