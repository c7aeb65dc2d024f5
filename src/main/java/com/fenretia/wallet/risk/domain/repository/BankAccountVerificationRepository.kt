/*
 * Wraps the verification API client for a bank account verification flow, turning plain ids into
 * request bodies and passing responses back unchanged. It reads a country's vendor configuration,
 * starts a verification that carries a fixed app return link, reads a verification's status by id,
 * opens a session for a bank account, and reports a document upload outcome. No state is held
 * between calls.
 */
package com.fenretia.wallet.risk.domain.repository

import androidx.annotation.VisibleForTesting
import app.kyc.ui.SaltEdgeResponseMapper
import com.fenretia.wallet.risk.data.network.model.BavDocUploadStatusRequest
import com.fenretia.wallet.risk.data.network.model.IxrerexBankAccountVerificationSessionRequest
import com.fenretia.wallet.risk.data.network.model.IxrerexBankAccountVerificationSessionResponse
import com.fenretia.wallet.risk.data.network.model.bav.request.ReturnLink
import com.fenretia.wallet.risk.data.network.model.bav.request.SaltEdgeVerificationRequest
import com.fenretia.wallet.risk.data.network.model.bav.response.BavCountryConfigResponse
import com.fenretia.wallet.risk.data.network.model.bav.response.SaltEdgeStatusResponse
import com.fenretia.wallet.risk.data.network.model.bav.response.SaltEdgeVerificationResponse
import risk.api.SaltEdgeVerificationApi

internal class BankAccountVerificationRepository(
    private val bavService: SaltEdgeVerificationApi,
    private val bavMapper: SaltEdgeResponseMapper
) {

    suspend fun fetchCountryConfig(countryId: String): BavCountryConfigResponse =
        bavService.getBavCountryVendors(countryId = countryId)

    /**
     * The single "default" return link is the app's own deep-link address, for the external
     * verification flow to return to the app.
     */
    suspend fun createSaltEdgeVerification(bankAccountId: String): SaltEdgeVerificationResponse =
        bavService.processSaltEdgeVerification(
            body = SaltEdgeVerificationRequest(
                bankAccountId = bankAccountId,
                returnLinks = listOf(
                    ReturnLink(
                        rel = "default",
                        href = SALT_EDGE_RETURN_URL
                    )
                )
            )
        )

    suspend fun fetchVerificationStatus(verificationId: String): SaltEdgeStatusResponse =
        bavService.getBankAccountStatus(verificationId = verificationId)

    /**
     * The Long instrument id is sent unchanged as the request's bankAccountId.
     */
    suspend fun createIxrerexSession(instrumentId: Long): IxrerexBankAccountVerificationSessionResponse {
        return bavService.initiateKyxBavSession(
            IxrerexBankAccountVerificationSessionRequest(
                bankAccountId = instrumentId,
            )
        )
    }
    suspend fun submitDocUploadStatus(
        instrumentId: Long,
        bavSessionId: String,
        scanReference: String?,
    ) {
        // Here the same Long id is sent as a decimal string, and scanStatus is always
        // SCAN_STATUS_SUCCESS, so this call only reports a successful upload; a null scanReference
        // is passed through as the transaction reference.
        bavService.postDocumentUploadStatus(
            BavDocUploadStatusRequest(
                bankAccountId = instrumentId.toString(),
                bavSessionId = bavSessionId,
                transactionReferenceId = scanReference,
                scanStatus = SCAN_STATUS_SUCCESS
            )
        )
    }

    companion object {
        /**
         * Visible to tests so they can check the status sent by submitDocUploadStatus.
         */
        @VisibleForTesting
        const val SCAN_STATUS_SUCCESS: String = "SUCCESS"

        private const val SALT_EDGE_RETURN_URL: String =
            "walletapp://account.wallet.example/wallet/risk/salt-edge"
    }

}
