/*
 * Declares the Retrofit endpoints of a deposit flow: preview a deposit, create a fund upload, then
 * authorize one. Retrofit builds the implementation, and each suspend function sends its request
 * object as the JSON POST body and returns the parsed response.
 */
package com.fenretia.wallet.deposit.data.network

import com.fenretia.wallet.deposit.data.network.model.DepositFundsAuthRequest
import com.fenretia.wallet.deposit.data.network.model.DepositFundsAuthResponse
import com.fenretia.wallet.deposit.data.network.model.DepositFundsUploadRequest
import com.fenretia.wallet.deposit.data.network.model.DepositFundsUploadResponse
import com.fenretia.wallet.deposit.data.network.model.DepositPreviewRequest
import com.fenretia.wallet.deposit.data.network.model.DepositPreviewResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface for the Deposit Preview API service.
 */
interface DepositPreviewService {

    @POST(WHAT_IF_DEPOSIT_PREVIEW_URL)
    suspend fun previewDeposit(
        @Body request: DepositPreviewRequest
    ): DepositPreviewResponse

    @POST(INITIALIZE_DEPOSIT_URL)
    suspend fun uploadFunds(
        @Body request: DepositFundsUploadRequest
    ): DepositFundsUploadResponse

    /**
     * The {id} path segment is filled from uploadFundsResponseId, so this call needs an id
     * obtained before it.
     */
    @POST(AUTHORIZE_DEPOSIT_URL)
    suspend fun authorizeFundsUpload(
        @Body request: DepositFundsAuthRequest,
        @Path("id") uploadFundsResponseId: String
    ): DepositFundsAuthResponse

    companion object {
        /**
         * These paths have no leading slash, so Retrofit resolves them against the base URL's path
         * rather than the host root.
         */
        private const val WHAT_IF_DEPOSIT_PREVIEW_URL = "v4/me/fund-uploads/preview"
        private const val INITIALIZE_DEPOSIT_URL = "v4/me/fund-uploads"
        private const val AUTHORIZE_DEPOSIT_URL = "v4/me/fund-uploads/{id}/s3d-auth"
        const val DEPOSIT_TIMEOUT = 45
    }
}
