/*
 * Forwards money-transfer requests to SendDirectApi: direct send, consent submission, transfer
 * status lookup, and fetching 3DS credentials and authenticating with them. Each method is a
 * suspend call that returns the service's response unchanged. Only submitConsent alters its input,
 * adding the consent flag to the send parameters before forwarding them.
 */
package com.fenretia.wallet.moneytransfer.domain.repository

import androidx.annotation.VisibleForTesting
import moneytransfer.api.SendDirectApi
import com.fenretia.wallet.moneytransfer.data.network.model.Credentials3ds
import com.fenretia.wallet.moneytransfer.data.network.model.S3dAuthRequest
import com.fenretia.wallet.moneytransfer.data.network.model.S3dAuthResponse
import com.fenretia.wallet.moneytransfer.data.network.model.SendDirectResponse

class MoneyTransferPaymentsRepository(
    private val moneyTransferPaymentsService: SendDirectApi
) {
    suspend fun submitConsent(
        slipId: Long,
        isConsentAccepted: Boolean,
        sendDirectParams: Map<String, Any>
    ): SendDirectResponse {
        // Copies the caller's map so that adding the flag leaves the original untouched; any
        // isConsentAccepted entry already present is overwritten by the argument.
        val params = sendDirectParams.toMutableMap()
        params[IS_CONSENT_ACCEPTED] = isConsentAccepted
        return moneyTransferPaymentsService.submitConsent(
            slipId = slipId,
            sendDirectParams = params
        )
    }

    suspend fun getCredentials3ds(params: Map<String, String>): Credentials3ds =
        moneyTransferPaymentsService.getCredentials3ds(params)

    suspend fun getTransferStatus(transactionId: Long): SendDirectResponse =
        moneyTransferPaymentsService.getTransferStatus(transactionId)

    suspend fun authenticateS3d(request: S3dAuthRequest, transactionId: Long): S3dAuthResponse =
        moneyTransferPaymentsService.authenticateS3d(request, transactionId)

    suspend fun sendDirect(sendDirectParams: Map<String, Any>): SendDirectResponse =
        moneyTransferPaymentsService.sendDirect(sendDirectParams)

    companion object {
        // Key under which submitConsent stores the consent flag in the forwarded params map.
        @VisibleForTesting
        const val IS_CONSENT_ACCEPTED = "isConsentAccepted"
    }
}
