/*
 * Wraps four TapAndPayClient queries as suspend functions, each awaiting the returned Play
 * services Task. await() resumes with the task's result or throws the task's exception, so callers
 * have to handle failures themselves.
 */
package com.fenretia.wallet.prepaid.ui.pushprovisioning

import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tapandpay.issuer.TokenStatus
import kotlinx.coroutines.tasks.await

/**
 * TapAndPay client functionality
 */
class PrepaidCardPushProvisioningProvider(
    private val tapAndPayClient: TapAndPayClient
) {
    suspend fun getActiveWalletId(): String {
        return tapAndPayClient.getActiveWalletId().await()
    }

    suspend fun getStableHardwareId(): String {
        return tapAndPayClient.getStableHardwareId().await()
    }

    suspend fun listTokens(): List<TokenInfo> {
        return tapAndPayClient.listTokens().await()
    }

    /**
     * tsp and tokenReferenceId are passed straight through to identify the token.
     */
    suspend fun getTokenStatus(tsp: Int, tokenReferenceId: String): TokenStatus {
        return tapAndPayClient.getTokenStatus(tsp, tokenReferenceId).await()
    }
}
